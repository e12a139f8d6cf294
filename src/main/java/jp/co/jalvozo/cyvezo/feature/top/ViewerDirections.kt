/*
 * Builds navigation directions for the immersive transition into the viewer. The companion's
 * toImmersiveViewer fills any omitted argument with a default and wraps the values in a private
 * action. That action takes its actionId from NavActionIds and rebuilds its argument Bundle on
 * every read. Equality, hashing and text form cover all five values, so two directions built from
 * the same arguments compare equal.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.torritor.cyvezo.domain.model.id.BookId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import app.navigation3.NavActionIds

class ViewerDirections private constructor() {
    private data class ImmersiveViewerAction(
        private val bookId: BookId?,
        private val purchasedType: PurchasedType,
        private val idString: String?,
        private val bookType: NavViewerBookType,
        private val forceSetFirstImagePage: Boolean,
    ) : NavDirections {
        override val actionId: Int = NavActionIds.actionImmersiveTransitionToViewer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each typed argument is stored through whichever interface its class implements,
                // checked at run time with Parcelable tried first. A class implementing neither
                // leaves its key out of the Bundle. A null bookId is written as a null value under
                // its key.
                if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putParcelable("bookId", this.bookId as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putSerializable("bookId", this.bookId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    val parcelable = purchasedType as Parcelable
                    result.putParcelable("purchasedType", parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    val serializable = purchasedType as Serializable
                    result.putSerializable("purchasedType", serializable)
                }
                // Written as is, so a null idString still puts the key with a null value.
                result.putString("idString", this.idString)
                if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    val parcelable = bookType as Parcelable
                    result.putParcelable("bookType", parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    val serializable = bookType as Serializable
                    result.putSerializable("bookType", serializable)
                }
                // Always written, and false by default.
                result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ImmersiveViewerAction) return false
            if (this.bookId != other.bookId) return false
            if (this.purchasedType != other.purchasedType) return false
            if (this.idString != other.idString) return false
            if (this.bookType != other.bookType) return false
            if (this.forceSetFirstImagePage != other.forceSetFirstImagePage) return false
            return true
        }

        override fun hashCode(): Int {
            // Null fields hash as 0, and each step multiplies by 31 before adding the next field,
            // matching the five comparisons in equals.
            var result = this.bookId?.hashCode() ?: 0
            result = result * 31 + this.purchasedType.hashCode()
            result = result * 31 + (this.idString?.hashCode() ?: 0)
            result = result * 31 + this.bookType.hashCode()
            result = result * 31 + this.forceSetFirstImagePage.hashCode()
            return result
        }

        override fun toString(): String {
            // Labels the text with the action's name rather than the class name.
            return "ActionImmersiveTransitionToViewer(" +
                "bookId=" + this.bookId +
                ", purchasedType=" + this.purchasedType +
                ", idString=" + this.idString +
                ", bookType=" + this.bookType +
                ", forceSetFirstImagePage=" + this.forceSetFirstImagePage +
                ")"
        }
    }

    companion object {
        @CheckResult
        fun toImmersiveViewer(
            bookId: BookId? = null,
            purchasedType: PurchasedType = PurchasedType.Other,
            idString: String? = null,
            bookType: NavViewerBookType = NavViewerBookType.episode,
            forceSetFirstImagePage: Boolean = false,
        ): NavDirections {
            return ImmersiveViewerAction(
                bookId = bookId,
                purchasedType = purchasedType,
                idString = idString,
                bookType = bookType,
                forceSetFirstImagePage = forceSetFirstImagePage,
            )
        }
    }
}
