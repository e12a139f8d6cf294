/*
 * Declares a one-shot Single lookup of ProductInfo for a ProductId.
 */
package app.usecase2

import io.reactivex.Single
import product.ProductId
import product.ProductInfo

interface ProductFetcher {
    fun fetchProduct(productId: ProductId): Single<ProductInfo>
}
