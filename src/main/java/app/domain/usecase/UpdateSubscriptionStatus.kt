/*
 * Brings the account's premium plan in line with the Android store subscription. execute reads the
 * account once and stops for accounts on another platform. It then restores purchases and picks
 * the active subscription, preferring PremiumMore over Premium. Next it either cancels an ongoing
 * trial on the server or compares the purchase with the active plan, handing a mismatch to
 * processPurchase. Finally it consumes an unacknowledged purchase and disconnects billing.
 */
package app.domain.usecase

import account2.PremiumStatus.Platform
import account2.SubscriptionPlan
import app.billing2.BillingRepository
import app.graphql2.ApolloService
import app.graphql2.CancelPremiumTrialPromotionMutation
import app.model.purchase.BillingResult2
import app.repository3.InvalidatableRepository
import app.repository3.BillingRepository as SubscriptionRepository
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst

class UpdateSubscriptionStatus(
    private val billingService: BillingRepository,
    private val myAccountRepository: InvalidatableRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val apolloService: ApolloService
) {
    suspend fun execute(restorationMode:Boolean = false) {
        // Only the first emitted account is used.
        val myAccount = myAccountRepository.observe().awaitFirst()
        val platform = myAccount.premiumStatus.currentPlatform
        // A null platform continues. Returning here skips the disconnect at the end.
        if (platform != null && platform != Platform.Android) {
            // We're not subscribed to Android, it has no effect on android plan
            return
        }

        // Purchases are restored first so that the active list read next includes them.
        billingService.restorePurchases().await()
        val purchases = billingService.observeActivePurchases().await()

        // If both SKUs are present, PremiumMore wins. If neither is, the subscription is null.
        val subscription = purchases.firstOrNull { it.sku == SubscriptionPlan.PremiumMore.sku }
            ?: purchases.firstOrNull { it.sku == SubscriptionPlan.Premium.sku }
        val activePlan = myAccount.premiumStatus.activeCourseId

        //If on trial, cancel the trial promotion on the server

        if (myAccount.premiumStatus.isTrialOngoing && subscription != null) {
            //cancel server
            runCatching {
                // Any exception, including the !! on missing data, is caught by runCatching, so no
                // purchase is processed.
                val response = apolloService.mutation(CancelPremiumTrialPromotionMutation())
                val plan = response.data!!.cancelPremiumTrialPromotion.userAccount.premiumPlan
                if (plan == null) null else SubscriptionPlan.getById(plan.name)
            }.onSuccess { backPlan ->
                val plan = SubscriptionPlan.findBySku(subscription.sku)
                if(plan != null) {
                    if (backPlan != plan) {
                        processPurchase(subscription,restorationMode)
                    }
                }
            }

        } else if (subscription?.sku == SubscriptionPlan.PremiumMore.sku
            && activePlan != SubscriptionPlan.PremiumMore) {
            // Reached when no trial is running or nothing is purchased. The purchase is processed
            // only if its tier is not already active.
            processPurchase(subscription,restorationMode)
        } else if (subscription?.sku == SubscriptionPlan.Premium.sku
            && activePlan != SubscriptionPlan.Premium) {
            processPurchase(subscription,restorationMode)
        }

        // Runs after whichever branch was taken, including after a failed trial cancellation.
        if (subscription != null && !subscription.isAcknowledged) {
            billingService.consumePurchase(subscription.purchaseToken)
        }
        billingService.disconnect()
    }

    private suspend fun processPurchase(billingResult: BillingResult2, restorationMode: Boolean) {
        // In restoration mode the purchase is consumed, otherwise acknowledged. Both wait until
        // they complete.
        if (restorationMode) {
            subscriptionRepository.consumePurchase(billingResult).await()
        } else {
            subscriptionRepository.acknowledgePurchase(billingResult).await()
        }
    }
}
