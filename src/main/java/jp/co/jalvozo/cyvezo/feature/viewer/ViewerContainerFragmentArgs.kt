/*
 * Holds the viewer screen's navigation arguments and rebuilds them from a Bundle. Any key that is
 * absent falls back to the same default the constructor declares. fromBundle reads each key in
 * turn, checks that the value's class can be stored in a Bundle, and passes the results to the
 * constructor by position.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

data class ViewerContainerFragmentArgs(
    val bookId: BookId? = null,
    val purchasedType: PurchasedType = PurchasedType.Other,
    val idString: String? = null,
    val bookType: NavViewerBookType = NavViewerBookType.episode,
    val forceSetFirstImagePage: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewerContainerFragmentArgs {
            var bookId: BookId? = null
            var purchasedType: PurchasedType? = null
            var idString: String? = null
            var bookType: NavViewerBookType? = null
            var forceSetFirstImagePage = false
            // The class loader is set before any read so that values of the app's own Parcelable
            // or Serializable classes can be unmarshalled.
            bundle.setClassLoader(ViewerContainerFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("bookId")) {
                // The type check runs only when the key exists, and a type that fails it throws
                // instead of being read; a stored null is accepted because bookId is nullable.
                if (Parcelable::class.java.isAssignableFrom(BookId::class.java) || Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                    bookId = bundle.get("bookId") as BookId?
                } else {
                    throw UnsupportedOperationException(BookId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // Unlike bookId, a present key that holds null throws IllegalArgumentException, while
            // a missing key yields PurchasedType.Other.
            purchasedType = if (bundle.containsKey("purchasedType")) {
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java) || Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    bundle.get("purchasedType") as PurchasedType?
                        ?: throw IllegalArgumentException("Argument \"purchasedType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PurchasedType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else PurchasedType.Other
            idString = if (bundle.containsKey("idString")) bundle.getString("idString") else null
            // Follows the same null and default rules as purchasedType, with
            // NavViewerBookType.episode as the fallback.
            bookType = if (bundle.containsKey("bookType")) {
                if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java) || Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    bundle.get("bookType") as NavViewerBookType?
                        ?: throw IllegalArgumentException("Argument \"bookType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(NavViewerBookType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else NavViewerBookType.episode
            if (bundle.containsKey("forceSetFirstImagePage")) {
                forceSetFirstImagePage = bundle.getBoolean("forceSetFirstImagePage")
            }
            // The arguments are positional, so their order must match the constructor's
            // parameters. For example, a bundle holding only bookType gives null, Other, null,
            // that type, false.
            return ViewerContainerFragmentArgs(bookId, purchasedType, idString, bookType, forceSetFirstImagePage)
        }
    }
}
