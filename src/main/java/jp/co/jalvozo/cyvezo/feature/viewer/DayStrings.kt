/*
 * Abstract navigator whose subclass supplies each viewer destination, from pages and series
 * details to the comment list and purchases.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import ui.navigation.NavigatorBase

abstract class DayStrings : NavigatorBase() {
    abstract fun openPage(id: String)
    abstract fun openPurchase(product: Product)
    abstract fun openSeriesDetail(seriesId: SeriesId)
    abstract fun navigateToCommentList()
    /**
     * Starts a purchase from a book id and purchase type, unlike openPurchase, which takes a whole
     * product.
     */
    abstract fun purchase(bookId: BookId, purchasedType: PurchasedType)
}
