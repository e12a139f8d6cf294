/*
 * Rebuilds the volume list screen's arguments from a Bundle. fromBundle reads each of the three
 * keys in turn and checks by reflection that the declared type can be stored in a Bundle. It then
 * casts the stored value, applies a default or throws. seriesId must be present and non-null,
 * authorId may be absent or null, and order falls back to DESCENDING when absent but must not be
 * null when given.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

data class VolumeListFragmentArgs(
  val seriesId: SeriesId,
  val authorId: AuthorId? = null,
  val order: RequestOrder = RequestOrder.DESCENDING
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VolumeListFragmentArgs {
      // Points the Bundle at this class's loader so the custom id and enum classes can be resolved
      // when stored values are unparceled.
      bundle.classLoader = VolumeListFragmentArgs::class.java.classLoader
      val __seriesId : SeriesId?
      if (bundle.containsKey("seriesId")) {
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) ||
            Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          // A value stored under the key with another type makes this cast throw
          // ClassCastException.
          __seriesId = bundle.get("seriesId") as SeriesId?
          if (__seriesId == null) {
            throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
      }
      val __authorId : AuthorId?
      if (bundle.containsKey("authorId")) {
        if (Parcelable::class.java.isAssignableFrom(AuthorId::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthorId::class.java)) {
          // An explicit null under authorId is accepted, unlike seriesId and order.
          __authorId = bundle.get("authorId") as AuthorId?
        } else {
          throw UnsupportedOperationException(AuthorId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __authorId = null
      }
      val __order : RequestOrder?
      if (bundle.containsKey("order")) {
        if (Parcelable::class.java.isAssignableFrom(RequestOrder::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestOrder::class.java)) {
          __order = bundle.get("order") as RequestOrder?
          if (__order == null) {
            throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RequestOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Matches the constructor default, so a Bundle without order yields DESCENDING.
        __order = RequestOrder.DESCENDING
      }
      return VolumeListFragmentArgs(__seriesId, __authorId, __order)
    }
  }
}
