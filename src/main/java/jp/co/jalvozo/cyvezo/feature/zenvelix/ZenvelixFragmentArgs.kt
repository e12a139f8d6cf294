/*
 * Rebuilds the zenvelix screen's arguments from a navigation Bundle. A non-null magazineDatabaseId
 * is required, and when no type key is present the type falls back to ZenvelixMagazineType.latest.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType

data class ZenvelixFragmentArgs(
    val magazineDatabaseId: String,
    val type: ZenvelixMagazineType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZenvelixFragmentArgs {
            // The class loader is set before any read so that the bundle can unmarshal the app's
            // own Parcelable or Serializable classes.
            bundle.classLoader = ZenvelixFragmentArgs::class.java.classLoader
            // A missing key and a null value both end in IllegalArgumentException, each with its
            // own message.
            val magazineDatabaseId = if (bundle.containsKey("magazineDatabaseId")) {
                bundle.getString("magazineDatabaseId") ?: throw IllegalArgumentException("Argument \"magazineDatabaseId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"magazineDatabaseId\" is missing and does not have an android:defaultValue")
            }
            // A missing type key yields latest, but a key that holds null throws. A value of some
            // other class fails the cast with ClassCastException.
            val type = if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java) || Serializable::class.java.isAssignableFrom(ZenvelixMagazineType::class.java)) {
                    bundle.get("type") as ZenvelixMagazineType? ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ZenvelixMagazineType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                ZenvelixMagazineType.latest
            }
            return ZenvelixFragmentArgs(magazineDatabaseId, type)
        }
    }
}
