/*
 * Builds Play Billing clients bound to the stored Context. Each client accepts pending purchases
 * for one-time products, and it sends purchase updates to the listener that the caller passes in.
 */
package platform

import android.content.Context
import app.billing.BillingClientProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener

class DefaultBillingClientProvider(private val context: Context) : BillingClientProvider {
    override fun createBillingClient(
        purchasesUpdatedListener: PurchasesUpdatedListener
    ): BillingClient {
        // Each call returns a new client that is not yet connected; the caller must start its
        // connection before querying or buying.
        return BillingClient.newBuilder(context)
            // in-app
            .enablePendingPurchases(
                PendingPurchasesParams.newBuilder()
                    .enableOneTimeProducts()
                    .build()
            )
            .setListener(purchasesUpdatedListener)
            .build()
    }
}
