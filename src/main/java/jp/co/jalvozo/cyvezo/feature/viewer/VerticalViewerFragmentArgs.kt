/*
 * Carries the vertical viewer's navigation arguments: a required book id, a purchase type that
 * defaults to Other, and a flag that defaults to false. toBundle writes each value under a fixed
 * key, using parcelable or serializable storage as the runtime type check chooses. fromBundle
 * reads the same keys back, uses the defaults when optional keys are absent, and throws when the
 * book id is missing or null.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

data class VerticalViewerFragmentArgs(
    val bookId: BookId,
    val purchasedType: PurchasedType = PurchasedType.Other,
    val forceSetFirstImagePage: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the value, so every call takes the same branch, and
        // a book id type that is neither kind throws.
        if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
            result.putParcelable("bookId", bookId as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
            result.putSerializable("bookId", bookId as Serializable)
        } else {
            throw UnsupportedOperationException(BookId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike bookId, a purchase type that is neither kind is left out without an error, and
        // fromBundle then falls back to Other.
        if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
            result.putParcelable("purchasedType", purchasedType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
            result.putSerializable("purchasedType", purchasedType as Serializable)
        }
        result.putBoolean("forceSetFirstImagePage", forceSetFirstImagePage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerticalViewerFragmentArgs {
            // The class loader lets get below unparcel the app's own types.
            bundle.setClassLoader(VerticalViewerFragmentArgs::class.java.classLoader)
            val __bookId: BookId?
            val __purchasedType: PurchasedType
            if (bundle.containsKey("bookId")) {
                if (!Parcelable::class.java.isAssignableFrom(BookId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BookId::class.java)
                ) {
                    throw UnsupportedOperationException(BookId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The cast accepts either storage form that toBundle may have written.
                __bookId = bundle.get("bookId") as BookId?
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("purchasedType")) {
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PurchasedType::class.java)
                ) {
                    __purchasedType = bundle.get("purchasedType") as PurchasedType?
                        ?: throw IllegalArgumentException("Argument \"purchasedType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PurchasedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key takes the constructor's default, while a key that is present but
                // holds null throws above.
                __purchasedType = PurchasedType.Other
            }

            return VerticalViewerFragmentArgs(
                __bookId,
                __purchasedType,
                if (bundle.containsKey("forceSetFirstImagePage")) {
                    bundle.getBoolean("forceSetFirstImagePage")
                } else {
                    false
                }
            )
        }
    }
}
