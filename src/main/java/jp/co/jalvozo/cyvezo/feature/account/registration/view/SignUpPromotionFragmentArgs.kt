/*
 * Rebuilds the sign-up promotion navigation arguments from a Bundle and requires a non-null
 * seriesId. fromBundle first sets the class loader. It then checks in turn that the key is
 * present, that the type is supported and that the value is not null, and throws on the first
 * check that fails.
 */
package jp.co.jalvozo.cyvezo.feature.account.registration.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable

data class SignUpPromotionFragmentArgs(
    val seriesId: SeriesId,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpPromotionFragmentArgs {
            // The class loader is set before reading so that the bundle can unmarshal SeriesId
            // with this module's classes.
            bundle.classLoader = SignUpPromotionFragmentArgs::class.java.classLoader
            val __seriesId : SeriesId?
            if (bundle.containsKey("seriesId")) {
                // The check runs on the declared SeriesId class, not on the stored value, so for a
                // given build it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(SeriesId::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeriesId::class.java)) {
                    __seriesId = bundle.get("seriesId") as SeriesId?
                } else {
                    throw UnsupportedOperationException(SeriesId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails with IllegalArgumentException, just
                // as a missing key does.
                if (__seriesId == null) {
                    throw IllegalArgumentException("Argument \"seriesId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
            }
            return SignUpPromotionFragmentArgs(seriesId = __seriesId)
        }
    }
}
