/*
 * Declares the two navigation actions that subclasses of NavigatorBase must implement: opening a
 * product, and starting a purchase from a product id and purchase type.
 */
package app.purchase.list

import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import product.ProductId
import ui.navigation.NavigatorBase

abstract class PurchaseNavigator : NavigatorBase() {

    abstract fun openProduct(product: Product)

    abstract fun purchase(
        productId: ProductId,
        purchasedType: PurchasedType
    )
}
