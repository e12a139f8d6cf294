/*
 * Turns purchased-series actions into navigation: a Product opens the purchase screen, and a
 * ProductId with its purchase type opens the viewer.
 */
package app.navigation

import app.purchase.list.PurchaseNavigator
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesDirections
import product.ProductId

class PurchaseNavigationHandler : PurchaseNavigator() {

    override fun openProduct(product: Product) {
        safeNavigate(PurchasedSeriesDirections.actionToPurchase(product))
    }

    override fun purchase(productId: ProductId, purchasedType: PurchasedType) {
        // Only the bookId of the ProductId reaches the viewer, along with the purchase type.
        safeNavigate(PurchasedSeriesDirections.actionToViewer(productId.bookId, purchasedType))
    }
}
