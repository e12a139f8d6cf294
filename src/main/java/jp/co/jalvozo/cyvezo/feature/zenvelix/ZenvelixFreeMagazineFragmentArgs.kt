/*
 * Carries the one required magazineDatabaseId for the free-magazine screen. toBundle and
 * fromBundle use the same key, so fromBundle(args.toBundle()) returns args equal to the original.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZenvelixFreeMagazineFragmentArgs(
    val magazineDatabaseId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("magazineDatabaseId", this.magazineDatabaseId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenvelixFreeMagazineFragmentArgs {
            bundle.classLoader = ZenvelixFreeMagazineFragmentArgs::class.java.classLoader
            // There is no default: a missing key and a key that holds null both throw
            // IllegalArgumentException, so the caller must always supply a non-null string.
            if (bundle.containsKey("magazineDatabaseId")) {
                val magazineDatabaseId = bundle.getString("magazineDatabaseId")
                if (magazineDatabaseId == null) {
                    throw IllegalArgumentException("Argument \"magazineDatabaseId\" is marked as non-null but was passed a null value.")
                } else {
                    return ZenvelixFreeMagazineFragmentArgs(magazineDatabaseId)
                }
            } else {
                throw IllegalArgumentException("Required argument \"magazineDatabaseId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
