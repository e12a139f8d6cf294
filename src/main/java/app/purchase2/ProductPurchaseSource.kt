/*
 * Serves ProductFetcher by returning the PurchaseRepository's find result for the given product id
 * directly.
 */
package app.purchase2

import io.reactivex.Single
import product.ProductId
import product.ProductInfo
import app.repository3.PurchaseRepository
import app.usecase2.ProductFetcher

class ProductPurchaseSource(
    private val purchaseRepository: PurchaseRepository
) : ProductFetcher {

    override fun fetchProduct(productId: ProductId): Single<ProductInfo> {
        return purchaseRepository.find(productId)
    }
}
