/*
 * Declares an abstract navigator whose subclasses must react when a product, a product id or a
 * volume id is chosen.
 */
package app.purchase.list

import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import ui.navigation.NavigatorBase
import product.ProductId

abstract class PurchaseActionHandler : NavigatorBase() {

    abstract fun handleProduct(product: Product)

    abstract fun handleProductId(productId: ProductId)

    abstract fun handleVolume(volumeId: VolumeId)
}
