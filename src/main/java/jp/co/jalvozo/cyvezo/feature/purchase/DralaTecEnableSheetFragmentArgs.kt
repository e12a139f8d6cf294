/*
 * Rebuilds the sheet's two required navigation arguments from a Bundle and throws when either one
 * is absent, null, or of a type a bundle cannot hold. fromBundle handles seriesId first and then
 * referrer, and each goes through the same steps: check that the key exists, check the declared
 * type, read and cast the value, then reject null. It returns an immutable data class holding both
 * values.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer

data class DralaTecEnableSheetFragmentArgs(
    val seriesId: SeriesId,
    val referrer: DralaTecReferrer
) : NavArgs {
    companion object {
        @Suppress("FunctionName")
        @JvmStatic
        fun fromBundle(
            bundle: Bundle
        ): DralaTecEnableSheetFragmentArgs {
            // Points the bundle at this class's class loader so that stored Parcelable values of
            // app types can be unmarshalled; without it, reading them could fail to find their
            // classes.
            bundle.classLoader =
                DralaTecEnableSheetFragmentArgs::class.java.classLoader
            val __seriesId: SeriesId?
            if (bundle.containsKey("seriesId")) {
                // This checks the declared class, not the stored value, so it gives the same
                // result on every call; a value of some other type under the key fails at the cast
                // below instead.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeriesId::class.java)
                ) {
                    __seriesId = bundle.get("seriesId") as SeriesId?
                } else {
                    throw UnsupportedOperationException(
                        SeriesId::class.java.name + " must implement Parcelable or Serializable " +
                            "or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just as a missing key is,
                // because both properties are non-null.
                if (__seriesId == null) {
                    throw IllegalArgumentException(
                        "Argument \"seriesId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing " +
                    "and does not have an android:defaultValue")
            }
            // Uses the same steps as seriesId; since seriesId is checked first, a bundle missing
            // both keys reports only seriesId.
            val __referrer: DralaTecReferrer?
            if (bundle.containsKey("referrer")) {
                if (Parcelable::class.java.isAssignableFrom(DralaTecReferrer::class.java) ||
                    Serializable::class.java.isAssignableFrom(DralaTecReferrer::class.java)
                ) {
                    __referrer = bundle.get("referrer") as DralaTecReferrer?
                } else {
                    throw UnsupportedOperationException(
                        DralaTecReferrer::class.java.name + " must implement Parcelable or Serializable " +
                            "or must be an Enum."
                    )
                }
                if (__referrer == null) {
                    throw IllegalArgumentException(
                        "Argument \"referrer\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"referrer\" is missing " +
                    "and does not have an android:defaultValue")
            }
            return DralaTecEnableSheetFragmentArgs(__seriesId, __referrer)
        }
    }
}
