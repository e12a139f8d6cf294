/*
 * Holds the series detail screen's navigation arguments and rebuilds them from a Bundle. Equality,
 * hash and text form all cover the same three fields.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

class SeriesDetailFragmentArgs(
    val seriesId: SeriesId? = null,
    val seriesIdString: String? = null,
    val focusVolumeList: Boolean = false,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesDetailFragmentArgs) return false
        if (seriesId != other.seriesId) return false
        if (seriesIdString != other.seriesIdString) return false
        if (focusVolumeList != other.focusVolumeList) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, and a null field counts as 0.
        var result = seriesId?.hashCode() ?: 0
        result = 31 * result + (seriesIdString?.hashCode() ?: 0)
        result = 31 * result + focusVolumeList.hashCode()
        return result
    }

    override fun toString(): String =
        "SeriesDetailFragmentArgs(seriesId=$seriesId, seriesIdString=$seriesIdString, focusVolumeList=$focusVolumeList)"


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeriesDetailFragmentArgs {
            // The class loader is set before reading so that a Parcelable SeriesId in the bundle
            // can be unmarshalled.
            bundle.classLoader = SeriesDetailFragmentArgs::class.java.classLoader
            val seriesId: SeriesId?
            if (bundle.containsKey("seriesId")) {
                // The type check runs only when the key exists, and it throws
                // UnsupportedOperationException if SeriesId is neither Parcelable nor
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeriesId::class.java)
                ) {
                    // The nullable cast turns a stored null into null, but a value of another type
                    // throws ClassCastException.
                    seriesId = bundle["seriesId"] as SeriesId?
                } else {
                     throw UnsupportedOperationException (SeriesId::class.java.name +
                             " must implement Parcelable or Serializable or must be an Enum.")

                }
            } else {
                seriesId = null
            }
            val seriesIdString = if (bundle.containsKey("seriesIdString")) {
                // This can still give null when the stored value is null or is not a String.
                bundle.getString("seriesIdString")
            } else {
                null
            }
            // This key is snake_case, unlike the other two, and a missing key gives false.
            val focusVolumeList = if (bundle.containsKey("focus_volume_list")) {
                bundle.getBoolean("focus_volume_list")
            } else {
                false
            }
            // Missing keys leave the same values as the constructor defaults.
            return SeriesDetailFragmentArgs(seriesId, seriesIdString, focusVolumeList)
        }
    }
}
