/*
 * Acknowledges purchases again through the purchase repository. connect handles the billing
 * service's purchases one by one, while loadSkus acknowledges the products found for the given
 * skus all at once.
 */
package app.domain.usecase

import app.billing2.BillingRepository
import app.billing2.PurchaseRepository
import app.usecase2.BillingConnector
import io.reactivex.Completable
import kotlinx.coroutines.rx2.await

/**
 * 未承認のアイテムがないか確認し修復する
 */
class RetryPurchasePointImpl(
    private val billingService: BillingRepository,
    private val vouchersRepository: PurchaseRepository
) : BillingConnector {

    override suspend fun connect() {
        val purchases = billingService.observePurchases().await()
        // Each acknowledgement is awaited before the next begins, so one failure stops the loop.
        purchases.forEach { billingResult ->
            vouchersRepository.acknowledgePurchase(billingResult).await()
        }
    }

    override fun loadSkus(skus: List<String>): Completable {
        return billingService.queryProducts(skus)
            .flatMapCompletable {
                // Merge runs all acknowledgements together; an empty list completes at once.
                Completable.merge(it.map { billingResult ->
                    vouchersRepository.acknowledgePurchase(billingResult)
                })
            }
    }
}
