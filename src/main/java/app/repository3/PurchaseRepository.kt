/*
 * Finds ProductInfo by product id, records a purchase result without returning anything, and
 * streams ProductInfo values.
 */
package app.repository3

import io.reactivex.Observable
import io.reactivex.Single
import product.ProductId
import product.ProductInfo

interface PurchaseRepository {
    fun find(id: ProductId): Single<ProductInfo>
    fun recordPurchase(purchaseResult: ProductInfo)
    fun observePurchases(): Observable<ProductInfo>
}
