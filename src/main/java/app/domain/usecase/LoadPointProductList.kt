/*
 * Reads the SKUs from the product source, fetches them as point products from billing, then zips
 * them with the purchases so PointProductZipper can attach any pending one.
 */
package app.domain.usecase

import app.billing2.BillingRepository
import app.billing2.ProductSource
import app.model.sku.PointProductList
import io.reactivex.Single

class LoadPointProductList(
    private val pointProductRepository: ProductSource,
    private val billingService: BillingRepository
) {
    fun loadPointProducts(): Single<PointProductList> {
        return pointProductRepository.observeProducts()
            .flatMap { skus ->
                billingService.fetchPointProducts(skus)
            }
            .zipWith(billingService.observePurchases(), PointProductZipper())
    }
}
