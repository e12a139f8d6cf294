/*
 * Converts Play Billing results and purchases into app types. A billing result becomes either a
 * PurchaseStatus or null, and a purchase becomes a BillingResult2 record.
 */
package jp.co.jalvozo.cyvezo.data.repository

import app.model.purchase.BillingResult2
import app.purchase.PurchaseStatus
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

fun BillingResult.toBillingError(): PurchaseStatus? = purchasePointError(this)

fun Purchase.toRecord(): BillingResult2 = buildPurchaseRecord(this)

private fun purchasePointError(billingResult: BillingResult): PurchaseStatus? {
    // OK returns null, meaning no error. ITEM_ALREADY_OWNED maps to Idle. Any other code is kept,
    // together with its debug message, inside Unknown.
    return when (billingResult.responseCode) {
        BillingResponseCode.OK -> null
        BillingResponseCode.ITEM_ALREADY_OWNED -> PurchaseStatus.Idle
        else -> PurchaseStatus.Unknown(billingResult.responseCode, billingResult.debugMessage)
    }
}

/**
 * Only the first product id is kept, and first() throws if the product list is empty. isPurchased
 * is true only in the PURCHASED state, so a pending purchase yields false.
 */
private fun buildPurchaseRecord(purchase: Purchase): BillingResult2 = BillingResult2(
    sku = purchase.products.first(),
    purchaseToken = purchase.purchaseToken,
    receipt = purchase.originalJson,
    signature = purchase.signature,
    isAcknowledged = purchase.isAcknowledged,
    isPurchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED,
)
