/*
 * Serves PurchaseStream by returning the PurchaseRepository's observePurchases Observable
 * directly, with no operators applied.
 */
package app.purchase2

import io.reactivex.Observable
import product.ProductInfo
import app.repository3.PurchaseRepository
import app.usecase2.PurchaseStream

class PurchaseListSource(
    private val purchaseRepository: PurchaseRepository
) : PurchaseStream {

    override fun observePurchases(): Observable<ProductInfo> {
        return purchaseRepository.observePurchases()
    }
}
