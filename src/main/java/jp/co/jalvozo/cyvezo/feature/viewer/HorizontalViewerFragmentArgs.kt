/*
 * Holds the horizontal viewer's three navigation arguments and converts them to and from a Bundle
 * under the keys bookId, purchasedType and forceSetFirstImagePage. toBundle writes each value
 * through whichever of Parcelable or Serializable its class implements. fromBundle reads them
 * back, requiring bookId and falling back to PurchasedType.Other and false for the other two. The
 * key strings in both methods must stay identical for a round trip to work.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

data class HorizontalViewerFragmentArgs(
    val bookId: BookId,
    val purchasedType: PurchasedType = PurchasedType.Other,
    val forceSetFirstImagePage: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The type check runs on the class at runtime: Parcelable wins over Serializable, and a
        // BookId implementing neither makes toBundle throw before any value is stored.
        if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
            result.putParcelable("bookId", this.bookId as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                throw UnsupportedOperationException(BookId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("bookId", this.bookId as Serializable)
        }
        // Unlike bookId, a purchasedType class implementing neither interface is left out without
        // an error, so fromBundle would then use PurchasedType.Other.
        if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
            result.putParcelable("purchasedType", this.purchasedType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
            result.putSerializable("purchasedType", this.purchasedType as Serializable)
        }
        result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HorizontalViewerFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the app's own Parcelable
            // classes when bookId is read.
            bundle.classLoader = HorizontalViewerFragmentArgs::class.java.classLoader
            // bookId has no default, so a bundle without this key fails here with
            // IllegalArgumentException.
            if (!bundle.containsKey("bookId")) {
                throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(BookId::class.java) && !Serializable::class.java.isAssignableFrom(
                    BookId::class.java)
            ) {
                throw UnsupportedOperationException(BookId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The stored value is cast without a type check, so a value of another type under
                // this key ends in ClassCastException rather than in the messages here.
                val bookId = bundle["bookId"] as BookId?
                if (bookId == null) {
                    throw IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.")
                } else {
                    val purchasedType: PurchasedType?
                    if (bundle.containsKey("purchasedType")) {
                        if (!Parcelable::class.java.isAssignableFrom(PurchasedType::class.java) &&
                            !Serializable::class.java.isAssignableFrom(PurchasedType::class.java)
                        ) {
                            throw UnsupportedOperationException(PurchasedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }

                        purchasedType = bundle["purchasedType"] as PurchasedType?
                        if (purchasedType == null) {
                            throw IllegalArgumentException("Argument \"purchasedType\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        purchasedType = PurchasedType.Other
                    }

                    // getBoolean would also return false for a missing key; the containsKey check
                    // states the default explicitly.
                    val forceSetFirstImagePage: Boolean = if (bundle.containsKey("forceSetFirstImagePage")) {
                        bundle.getBoolean("forceSetFirstImagePage")
                    } else {
                        false
                    }

                    return HorizontalViewerFragmentArgs(bookId, purchasedType, forceSetFirstImagePage)
                }
            }
        }
    }
}
