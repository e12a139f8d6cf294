/*
 * Builds the NavDirections that leave the zenvelix screen for the viewer, a purchase dialog or a
 * series screen. Callers get them only through the companion factories, and the series action is
 * handed on to SeriesDirections. The two private action classes create a fresh Bundle each time
 * their arguments are read. Each typed value goes into that Bundle according to a runtime check of
 * whether its class implements Parcelable or Serializable, and Parcelable is tried first.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import app.navigation3.R
import app.navigation3.SeriesDirections
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.Serializable
import jp.co.jalvozo.cyvezo.core.navigation.NavViewerBookType
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType

/**
 * Navigation actions from the zenvelix screen. Only the companion factories create them.
 */
class ZenvelixDirections private constructor() {
    /**
     * As a data class, two viewer actions built from equal arguments compare equal; actionId is
     * declared in the body, so equals and hashCode leave it out.
     */
    private data class ActionZenvelixToViewer(
        val bookId: BookId?,
        val purchasedType: PurchasedType,
        val idString: String?,
        val bookType: NavViewerBookType,
        val forceSetFirstImagePage: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_zenvelix_to_viewer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A class that implements both interfaces takes the Parcelable branch. The
                // nullable cast lets a null bookId be stored under its key instead of failing the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putParcelable("bookId", this.bookId as Parcelable?);
                } else if (Serializable::class.java.isAssignableFrom(BookId::class.java)) {
                    result.putSerializable("bookId", this.bookId as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putParcelable("purchasedType", this.purchasedType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PurchasedType::class.java)) {
                    result.putSerializable("purchasedType", this.purchasedType as Serializable)
                }
                // A null idString is still written, so the key is present with a null value.
                result.putString("idString", this.idString)
                // Unlike the product argument, these branches have no else, so a type that
                // implements neither interface is simply left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putParcelable("bookType", this.bookType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NavViewerBookType::class.java)) {
                    result.putSerializable("bookType", this.bookType as Serializable)
                }
                result.putBoolean("forceSetFirstImagePage", this.forceSetFirstImagePage)
                return result
            }
    }

    private data class ActionZenvelixToPurchaseDialog(
        val product: Product
    ) : NavDirections {
        override val actionId: Int = R.id.action_zenvelix_to_purchase_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A Product that implements neither interface throws UnsupportedOperationException
                // when arguments is read, not when the action is created.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * The factories only build objects and never navigate, so CheckResult lets lint flag a
         * call whose result is dropped.
         */
        @CheckResult
        fun actionToSeries(
            seriesId: SeriesId? = null,
            seriesIdString: String? = null,
            focusVolumeList: Boolean = false
        ): NavDirections = SeriesDirections.actionToSeries(seriesId, seriesIdString, focusVolumeList)

        /**
         * With no arguments this yields null bookId and idString, PurchasedType.Other,
         * NavViewerBookType.episode and forceSetFirstImagePage false.
         */
        @CheckResult
        fun actionToViewer(
            bookId: BookId? = null,
            purchasedType: PurchasedType = PurchasedType.Other,
            idString: String? = null,
            bookType: NavViewerBookType = NavViewerBookType.episode,
            forceSetFirstImagePage: Boolean = false
        ): NavDirections = ActionZenvelixToViewer(bookId, purchasedType, idString, bookType, forceSetFirstImagePage)

        @CheckResult
        fun actionToPurchaseDialog(
            product: Product
        ): NavDirections = ActionZenvelixToPurchaseDialog(product)
    }
}
