/*
 * Declares the billing data contract in two async styles. RxJava Single and Completable cover
 * purchase lists, product and point-product queries and restore. Suspend functions cover
 * single-SKU lookup, purchase status, plan migration and consumption.
 */
package app.billing2

import app.model.purchase.BillingResult2
import app.model.sku.PointProduct
import app.model.sku.Sku
import app.purchase.PurchaseStatus
import io.reactivex.Completable
import io.reactivex.Single

interface BillingRepository {

    fun observePurchases(): Single<List<BillingResult2>>

    fun observeActivePurchases(): Single<List<BillingResult2>>

    suspend fun findProduct(sku: String): BillingResult2

    /**
     * Either side of the returned pair may be null, independently of the other.
     */
    suspend fun queryPurchaseStatus(sku: String): Pair<BillingResult2?, PurchaseStatus?>

    fun fetchPointProducts(pointProductList: List<PointProduct>): Single<List<PointProduct>>

    fun queryProducts(skus: List<String>): Single<List<BillingResult2>>

    suspend fun migratePlan(
        from: Sku,
        to: Sku,
    ): BillingResult2

    suspend fun consumePurchase(purchaseToken: String)

    fun restorePurchases(): Completable

    fun disconnect()
}
