/*
 * Builds the NavDirections the episode list screen uses to open the viewer or the purchase screen.
 * The companion's two factory methods are the only way to create the private action classes. Each
 * action pairs a fixed action id with a Bundle that is built fresh on every read of arguments. The
 * viewer action takes five values, all with defaults, and the purchase action takes one required
 * product. Equality and hashing cover every field, so two directions with the same arguments
 * compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import app.navigation3.NavActionIds

/**
 * The private constructor keeps this class from being created; callers use only its companion.
 */
class EpisodeListFragmentDirections private constructor() {
    /**
     * bookId and idString may be null, while the other three values are always set.
     */
    private class ActionEpisodeListToViewer(
        public val bookId: BookId?,
        public val purchasedType: PurchasedType,
        public val idString: String?,
        public val bookType: NavViewerBookType,
        public val forceSetFirstImagePage: Boolean
    ) : NavDirections {
        public override val actionId: Int = NavActionIds.action_episodeList_to_viewer

        public override val arguments: Bundle
            get() {
                // A new Bundle is made on each access, so changing a returned bundle has no effect
                // on the next one.
                val result = Bundle()
                // A null bookId is still put under the key, as a null entry. If BookId were
                // neither Parcelable nor Serializable, the key would be left out without any
                // error, unlike in the purchase action.
                if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putParcelable("bookId", this.bookId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putSerializable("bookId", this.bookId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putParcelable("purchasedType", this.purchasedType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putSerializable("purchasedType", this.purchasedType as Serializable)
                }
                // putString stores the key even when idString is null, so the key is always
                // present.
                result.putString("idString", this.idString)
                if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putParcelable("bookType", this.bookType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putSerializable("bookType", this.bookType as Serializable)
                }
                result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionEpisodeListToViewer

            if (bookId != other.bookId) return false
            if (purchasedType != other.purchasedType) return false
            if (idString != other.idString) return false
            if (bookType != other.bookType) return false
            if (forceSetFirstImagePage != other.forceSetFirstImagePage) return false

            return true
        }

        public override fun hashCode(): Int {
            // A null bookId or idString adds 0 to the hash. Boolean.hashCode gives 1231 for true
            // and 1237 for false.
            var result = bookId?.hashCode() ?: 0
            result = 31 * result + purchasedType.hashCode()
            result = 31 * result + (idString?.hashCode() ?: 0)
            result = 31 * result + bookType.hashCode()
            result = 31 * result + forceSetFirstImagePage.hashCode()
            return result
        }

        public override fun toString(): String {
            return """ActionEpisodeListToViewer(bookId=$bookId, purchasedType=$purchasedType, idString=$idString, bookType=$bookType, forceSetFirstImagePage=$forceSetFirstImagePage)"""
        }
    }

    private class ActionEpisodeListToPurchase(
        public val product: Product
    ) : NavDirections {
        public override val actionId: Int = NavActionIds.action_episodeList_to_purchase

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Here an unsupported Product class throws, and it does so when arguments is read,
                // not when the direction is created.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    throw UnsupportedOperationException("${Product::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionEpisodeListToPurchase

            if (product != other.product) return false

            return true
        }

        public override fun hashCode(): Int {
            return product.hashCode()
        }

        public override fun toString(): String {
            return "ActionEpisodeListToPurchase(product=$product)"
        }
    }

    public companion object {
        /**
         * With no arguments, this gives a viewer direction with no book id, PurchasedType.Other,
         * the episode book type and forceSetFirstImagePage set to false. The result does nothing
         * until it is passed to a navigate call.
         */
        @CheckResult
        public fun actionEpisodeListToViewer(
            bookId: BookId? = null,
            purchasedType: PurchasedType = PurchasedType.Other,
            idString: String? = null,
            bookType: NavViewerBookType = NavViewerBookType.episode,
            forceSetFirstImagePage: Boolean = false
        ): NavDirections = ActionEpisodeListToViewer(bookId, purchasedType, idString, bookType,
                forceSetFirstImagePage)

        /**
         * Product has no default, so every purchase direction carries one.
         */
        @CheckResult
        public fun actionEpisodeListToPurchase(product: Product): NavDirections =
                ActionEpisodeListToPurchase(product)
    }
}
