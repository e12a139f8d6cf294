/*
 * Queries a SKU's purchase status, acknowledges purchased items through the purchase repository,
 * and turns the outcome into a PurchaseResult.
 */
package app.domain.usecase

import app.billing2.BillingRepository
import app.billing2.PurchaseRepository
import app.purchase.PurchaseResult
import app.usecase2.ProductDetailsFetcher
import kotlinx.coroutines.rx2.await

class PurchasePointImpl(
    private val billingService: BillingRepository,
    private val vouchersRepository: PurchaseRepository,
) : ProductDetailsFetcher {

    override suspend fun fetchDetails(sku: String): PurchaseResult {
        val result = billingService.queryPurchaseStatus(sku)
        val billingResult = result.first
        val failure = result.second

        // 購入済みの場合のみ反映する
        if (billingResult != null && billingResult.isPurchased) {
            // await() suspends until the Rx acknowledgement finishes, so it completes before any
            // result, even a failure, is returned.
            vouchersRepository.acknowledgePurchase(billingResult).await()
        }

        // A failure takes precedence; without one, a null status makes checkNotNull throw.
        if (failure != null) return PurchaseResult.Failure(failure)
        return PurchaseResult.Succeed(checkNotNull(billingResult).isPurchased)
    }
}
