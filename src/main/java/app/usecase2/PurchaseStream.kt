/*
 * Declares an Observable stream of ProductInfo values for purchases.
 */
package app.usecase2

import io.reactivex.Observable
import product.ProductInfo

interface PurchaseStream {
    fun observePurchases(): Observable<ProductInfo>
}
