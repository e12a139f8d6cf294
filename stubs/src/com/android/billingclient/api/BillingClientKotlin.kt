// Stand-in for Google Play Billing Library 7's Kotlin extensions
// (com.android.billingclient:billing-ktx): the suspend forms of the queries and acknowledgement,
// over the stand-in BillingClient's callbacks.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Each function suspends until the BillingClient callback fires, then resumes with that callback's
 * result; the two query functions return it wrapped in these result classes.
 */
data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, list ->
            continuation.resume(ProductDetailsResult(billingResult, list))
        }
    }

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    suspendCoroutine { continuation ->
        queryPurchasesAsync(params) { billingResult, list ->
            continuation.resume(PurchasesResult(billingResult, list))
        }
    }

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation ->
        acknowledgePurchase(params) { billingResult -> continuation.resume(billingResult) }
    }
