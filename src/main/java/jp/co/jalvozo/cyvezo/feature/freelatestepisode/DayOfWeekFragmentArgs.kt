/*
 * Holds the one required DayOfWeek navigation argument and converts it to and from a Bundle under
 * the key "dayOfWeek". fromBundle checks for the key, a storable type and a non-null value before
 * it builds the args. toBundle stores the value as Parcelable if the type allows it, and otherwise
 * as Serializable.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.time.DayOfWeek

data class DayOfWeekFragmentArgs(
    val dayOfWeek: DayOfWeek,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DayOfWeekFragmentArgs {
            // Setting the class loader before reading lets the bundle deserialize the stored value
            // with this app's classes.
            bundle.classLoader = DayOfWeekFragmentArgs::class.java.classLoader
            // A missing key fails at once because the argument has no default value.
            if (bundle.containsKey("dayOfWeek").not()) {
                throw IllegalArgumentException("Required argument \"dayOfWeek\" is missing and does not have an android:defaultValue")
            }
            // This guard checks that the type can be stored in a Bundle; DayOfWeek is a Java enum
            // and so Serializable, and the check passes.
            if (!Parcelable::class.java.isAssignableFrom(DayOfWeek::class.java) &&
                !Serializable::class.java.isAssignableFrom(DayOfWeek::class.java)
            ) {
                throw UnsupportedOperationException(DayOfWeek::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected, so dayOfWeek is never null.
            val dayOfWeek = bundle["dayOfWeek"] as DayOfWeek?
                ?: throw IllegalArgumentException("Argument \"dayOfWeek\" is marked as non-null but was passed a null value.")
            return DayOfWeekFragmentArgs(dayOfWeek)
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // DayOfWeek is not Parcelable, so this branch is skipped and the value goes through
        // putSerializable below.
        if (Parcelable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
            bundle.putParcelable("dayOfWeek", this.dayOfWeek as Parcelable)
            return bundle
        }
        if (!Serializable::class.java.isAssignableFrom(DayOfWeek::class.java)) {
            throw UnsupportedOperationException(DayOfWeek::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the same key that fromBundle reads, so the args round-trip: MONDAY goes in and
        // MONDAY comes back.
        bundle.putSerializable("dayOfWeek", this.dayOfWeek as Serializable)
        return bundle
    }
}
