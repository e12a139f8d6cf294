/*
 * Holds the one required campaignId argument of the free-series campaigns screen and rebuilds it
 * from a navigation Bundle. fromBundle sets the class loader first, then checks that the key is
 * present, that the type is Parcelable or Serializable, and that the value is non-null. A missing
 * or null value raises IllegalArgumentException and an unsupported type raises
 * UnsupportedOperationException.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.discover.CampaignId
import java.io.Serializable

data class FreeSeriesCampaignsFragmentArgs(
  public val campaignId: CampaignId
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as FreeSeriesCampaignsFragmentArgs

    if (campaignId != other.campaignId) return false

    return true
  }

  /**
   * Uses only campaignId, matching equals, which compares only that field.
   */
  override fun hashCode(): Int = campaignId.hashCode()

  override fun toString(): String = "FreeSeriesCampaignsFragmentArgs(" +
        "campaignId=$campaignId" +
        ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FreeSeriesCampaignsFragmentArgs {
      // Set before any read so the Bundle can unmarshal this app's Parcelable or Serializable
      // classes.
      bundle.classLoader = FreeSeriesCampaignsFragmentArgs::class.java.classLoader
      val __campaignId : CampaignId?
      if (bundle.containsKey("campaignId")) {
        if (Parcelable::class.java.isAssignableFrom(CampaignId::class.java) ||
            Serializable::class.java.isAssignableFrom(CampaignId::class.java)) {
          __campaignId = bundle.get("campaignId") as CampaignId?
        } else {
          throw UnsupportedOperationException(CampaignId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__campaignId == null) {
          throw IllegalArgumentException("Argument \"campaignId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"campaignId\" is missing and does not have an android:defaultValue")
      }
      return FreeSeriesCampaignsFragmentArgs(__campaignId)
    }
  }
}
