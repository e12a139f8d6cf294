/*
 * Handles purchased-series list actions through PurchasedSeriesDirections: a Product opens
 * purchase, a ProductId opens the viewer by its bookId, and a VolumeId opens volume detail.
 */
package app.navigation

import app.purchase.list.PurchaseActionHandler
import com.torritor.cyvezo.domain.model.id.VolumeId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesDirections
import product.ProductId

class VolumePurchaseNavigationHandler : PurchaseActionHandler() {

    override fun handleProduct(product: Product) {
        safeNavigate(PurchasedSeriesDirections.actionToPurchase(product))
    }

    override fun handleProductId(productId: ProductId) {
        safeNavigate(PurchasedSeriesDirections.actionToViewer(productId.bookId))
    }

    override fun handleVolume(volumeId: VolumeId) {
        // The volume detail action gets the plain code from VolumeId, not the wrapper.
        safeNavigate(PurchasedSeriesDirections.actionToVolumeDetail(volumeId.code))
    }
}
