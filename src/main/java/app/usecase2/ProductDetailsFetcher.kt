/*
 * Declares a suspending lookup that returns a PurchaseResult for one SKU.
 */
package app.usecase2

import app.purchase.PurchaseResult

interface ProductDetailsFetcher {
    suspend fun fetchDetails(sku: String): PurchaseResult
}
