/*
 * Carries the series id argument of the table-of-episodes bottom sheet and rebuilds it from a
 * navigation Bundle. fromBundle reads the "seriesId" key and throws when the key is missing, the
 * value is null or SeriesId cannot be stored in a Bundle. Equality, hash code and string form
 * depend only on seriesId.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

public class TableOfEpisodesBottomSheetArgs(
    public val seriesId: SeriesId,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TableOfEpisodesBottomSheetArgs

        if (seriesId != other.seriesId) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = seriesId.hashCode()
        return result
    }

    public override fun toString(): String =
            "TableOfEpisodesBottomSheetDialogFragmentArgs(seriesId=$seriesId)"

    public companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        public fun fromBundle(bundle: Bundle): TableOfEpisodesBottomSheetArgs {
            // The class loader is set before reading so that the stored SeriesId object can be
            // unmarshalled with this module's classes.
            bundle.classLoader = TableOfEpisodesBottomSheetArgs::class.java.classLoader
            val __seriesId : SeriesId?
            if (bundle.containsKey("seriesId")) {
                // The check is on the class, not on the value, so every call either passes it or
                // throws. A present key holding null passes here and then fails at the null check
                // below.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) ||
                        Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    __seriesId = bundle.get("seriesId") as SeriesId?
                } else {
                    throw UnsupportedOperationException(SeriesId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__seriesId == null) {
                    throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
            }
            return TableOfEpisodesBottomSheetArgs(__seriesId)
        }
    }
}
