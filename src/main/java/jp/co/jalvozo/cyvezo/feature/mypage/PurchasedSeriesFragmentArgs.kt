/*
 * Rebuilds the purchased-series screen's arguments from a Bundle, reading the same "seriesId" and
 * "seriesTitle" keys that MyPageDirections writes. Both values are required and non-null. A
 * missing key and a present-but-null value each throw IllegalArgumentException, with different
 * messages. A Bundle built any other way must supply both keys with the right types.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

data class PurchasedSeriesFragmentArgs(
  val seriesId: SeriesId,
  val seriesTitle: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PurchasedSeriesFragmentArgs {
      // The class loader is set before any read so that a Parcelable SeriesId defined in app code
      // can be unmarshalled.
      bundle.setClassLoader(PurchasedSeriesFragmentArgs::class.java.classLoader)
      val __seriesId__ : SeriesId?
      if (bundle.containsKey("seriesId")) {
        // The value is fetched untyped and then cast. Anything other than a SeriesId under this
        // key would fail the cast with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) ||
            Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
          __seriesId__ = bundle.get("seriesId") as SeriesId?
        } else {
          throw UnsupportedOperationException(SeriesId::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__seriesId__ == null) {
          throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
      }
      val __seriesTitle__ : String?
      if (bundle.containsKey("seriesTitle")) {
        // getString also returns null when the stored value is not a String, so a wrongly typed
        // title is reported as a null value.
        __seriesTitle__ = bundle.getString("seriesTitle")
        if (__seriesTitle__ == null) {
          throw IllegalArgumentException("Argument \"seriesTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"seriesTitle\" is missing and does not have an android:defaultValue")
      }
      return PurchasedSeriesFragmentArgs(__seriesId__, __seriesTitle__)
    }
  }
}
