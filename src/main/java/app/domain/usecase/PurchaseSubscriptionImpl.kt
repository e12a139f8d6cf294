/*
 * Buys or switches a subscription inside one Completable. It loads the account and the active
 * purchases in parallel, then picks an existing purchase, a plan migration or a fresh product
 * lookup. It acknowledges that product, and if the product is still unacknowledged, it re-fetches
 * the account to decide between consuming the purchase and failing. SubscriptionException is
 * thrown when the account lacks the premium benefit or more than one purchase is active.
 */
package app.domain.usecase

import app.analytics2.StartTrialEvent
import app.analytics3.RxBus
import app.billing2.BillingRepository
import app.model.sku.Sku
import app.repository3.InvalidatableRepository
import app.repository3.BillingRepository as SubscriptionRepository
import app.usecase3.SkuPurchaser
import com.torritor.cyvezo.domain.model.exception.SubscriptionException
import io.reactivex.Completable
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable

class PurchaseSubscriptionImpl(
    private val billingService: BillingRepository,
    private val myAccountRepository: InvalidatableRepository,
    private val subscriptionRepository: SubscriptionRepository
) : SkuPurchaser {

    override fun purchase(sku: String): Completable {
        return rxCompletable {
            // Inside coroutineScope, a failure in either async cancels the other and ends the
            // Completable with that error.
            val (myAccount, activePurchases) = coroutineScope {
                val myAccountDef = async {
                    myAccountRepository.observe().awaitFirst().also {
                        if (!it.hasPremiumBenefit) {
                            throw SubscriptionException()
                        }
                    }
                }
                val activePurchasesDef = async {
                    billingService.observeActivePurchases().await()
                }
                Pair(myAccountDef.await(), activePurchasesDef.await())
            }
            // With two or more active purchases this is true, but the when below throws before the
            // value matters.
            val isPurchased = activePurchases.size > 1 || activePurchases.any { it.sku == sku }
            // Examples: active [a] buying a reuses purchase a; active [a] buying b migrates a to
            // b; no active purchases looks up b.
            val product = when {
                activePurchases.size > 1 -> throw SubscriptionException()
                isPurchased -> activePurchases.first { it.sku == sku }
                activePurchases.size == 1 -> billingService.migratePlan(
                    from = Sku(activePurchases.first().sku),
                    to = Sku(sku)
                )
                else -> billingService.findProduct(sku)
            }
            subscriptionRepository.acknowledgePurchase(product).await()
            // This reads the flag on the product value chosen above, after acknowledgePurchase has
            // completed.
            if (!product.isAcknowledged) {
                myAccountRepository.fetch(true).await().run {
                    if (premiumStatus.isOnAndroid || premiumStatus.willCancel) {
                        billingService.consumePurchase(product.purchaseToken)
                    } else {
                        throw SubscriptionException()
                    }
                }
            }
            // 無料期間開始イベントを発火
            if (!isPurchased && myAccount.premiumStatus.isFirstMonthFree) {
                // The trial event fires only for a newly bought sku, judged by the account state
                // loaded before purchasing.
                RxBus.post(StartTrialEvent())
            }
        }
    }
}
