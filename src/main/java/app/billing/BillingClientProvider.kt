/*
 * Builds a Play Billing BillingClient that reports purchase updates to the given listener.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener

interface BillingClientProvider {
    fun createBillingClient(purchasesUpdatedListener: PurchasesUpdatedListener): BillingClient
}
