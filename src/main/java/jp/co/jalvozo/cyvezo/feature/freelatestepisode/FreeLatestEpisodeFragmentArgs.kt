/*
 * Holds the navigation argument that picks which page to open, and defaults it to `week`.
 * `fromBundle` returns `week` when the key is absent. When the key is present, it reads the value
 * and casts it, and a null value throws `IllegalArgumentException`.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType

data class FreeLatestEpisodeFragmentArgs(
    val type: FreeSerialOpenPageType = FreeSerialOpenPageType.week,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FreeLatestEpisodeFragmentArgs {
            // Sets the bundle's class loader to this app's, so values of app classes can be
            // unmarshalled.
            bundle.classLoader = FreeLatestEpisodeFragmentArgs::class.java.classLoader

            val type: FreeSerialOpenPageType?
            if (bundle.containsKey("type")) {
                // Checks the declared class, not the stored value. If the class is neither
                // `Parcelable` nor `Serializable`, it throws `UnsupportedOperationException`.
                if (Parcelable::class.java.isAssignableFrom(FreeSerialOpenPageType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FreeSerialOpenPageType::class.java)
                ) {
                    // A value of any other type fails the cast with `ClassCastException`.
                    type = bundle.get("type") as FreeSerialOpenPageType?
                } else {
                    throw UnsupportedOperationException(
                        FreeSerialOpenPageType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                type = FreeSerialOpenPageType.week
            }

            return FreeLatestEpisodeFragmentArgs(type)
        }
    }
}
