/*
 * Builds the navigation action from the free-series campaigns screen to the volume list, packing a
 * series id, an optional author id and a request order into a Bundle. Callers go through the
 * companion's toVolumeListAction, which hides the concrete NavDirections class behind the
 * interface. The arguments getter chooses Parcelable or Serializable storage for each value by
 * checking its class at runtime. Equality and hashing cover all three values, so two actions built
 * from equal arguments compare equal.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.NavActionIds
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

class CampaignDirections {
  public companion object DirectionsFactory {
    @CheckResult
    public fun toVolumeListAction(
      seriesId: SeriesId,
      authorId: AuthorId?,
      order: RequestOrder
    ): NavDirections =
        ToVolumeListAction(seriesId, authorId, order)
  }

  private class ToVolumeListAction(
    public val seriesId: SeriesId,
    public val authorId: AuthorId?,
    public val order: RequestOrder
  ) : NavDirections {
    public override val actionId: Int = NavActionIds.action_freeSeriesCampaigns_to_volumeList

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so edits to one returned Bundle
        // never reach later reads.
        val result = Bundle()
        // SeriesId is the only value whose type is enforced: if its class is neither Parcelable
        // nor Serializable, reading arguments throws.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putParcelable("seriesId", this.seriesId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          result.putSerializable("seriesId", this.seriesId as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The nullable casts let a null authorId be stored under its key; if AuthorId fits neither
        // interface, the key is left out without an error.
        if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java)) {
          result.putParcelable("authorId", this.authorId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
          result.putSerializable("authorId", this.authorId as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RequestOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ToVolumeListAction

      if (seriesId != other.seriesId) return false
      if (authorId != other.authorId) return false
      if (order != other.order) return false

      return true
    }

    public override fun hashCode(): Int {
      // Combines the three fields with multiplier 31, counting a null author as 0, which matches
      // the fields compared in equals.
      var result = seriesId.hashCode()
      result = 31 * result + (authorId?.hashCode() ?: 0)
      result = 31 * result + order.hashCode()
      return result
    }

    public override fun toString(): String = "ActionFreeSeriesCampaignsToVolumeList(" +
          "seriesId=$seriesId" +
          ", authorId=$authorId" +
          ", order=$order" +
          ")"
  }
}
