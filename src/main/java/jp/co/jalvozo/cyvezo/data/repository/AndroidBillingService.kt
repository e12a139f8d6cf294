/*
 * Implements the billing repository on Google Play Billing, with both Rx and coroutine APIs.
 * restorePurchases builds a BillingClient whose purchase listener pushes each updated purchase, as
 * a record, into purchaseSubject, and then starts the connection. Most operations call
 * ensureConnected first, which reruns restorePurchases whenever the shared billingClient is
 * missing or not ready. Purchase flows fetch product details, launch the billing flow on the main
 * thread, and then suspend until the listener emits a record with the same sku. Query methods read
 * owned purchases straight from the client instead.
 */
package jp.co.jalvozo.cyvezo.data.repository

import com.torritor.cyvezo.domain.model.exception.SubscriptionException
import app.billing2.BillingRepository
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.yield
import app.logging.Logger2
import app.model.sku.PointProduct
import app.model.sku.Sku
import app.billing.ActivityProvider
import app.billing.BillingClientProvider
import app.model.purchase.BillingResult2
import app.analytics3.SchedulerProvider
import app.purchase.PurchaseStatus

class AndroidBillingService(
    private val activityProvider: ActivityProvider,
    private val billingClientProvider: BillingClientProvider,
    private val schedulerProvider: SchedulerProvider
) : BillingRepository {

    /**
     * A PublishSubject does not replay, so a record reaches only collectors that are subscribed
     * when the listener emits it.
     */
    private val purchaseSubject: Subject<BillingResult2> = PublishSubject.create()

    /**
     * Stays null until restorePurchases runs, and every call to restorePurchases replaces it with
     * a new client.
     */
    private var billingClient: BillingClient? = null

    /**
     * Keeps records whose sku appears in skus, in their original order. An empty skus list yields
     * an empty result.
     */
    private fun filterBySkus(skus: List<String>, list: List<BillingResult2>): List<BillingResult2> {
        return list.filter { skus.contains(it.sku) }
    }

    override fun restorePurchases(): Completable {
        // The client is built when this method is called, not when the Completable is subscribed.
        // The listener forwards purchases only for an OK result with a non-null list, so other
        // response codes emit nothing to waiting flows.
        billingClient = billingClientProvider.createBillingClient { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && purchases != null
            ) {
                purchases.forEach { purchaseSubject.onNext(it.toRecord()) }
            }
        }
        // Connecting is deferred until subscription. The Completable completes on an OK setup and
        // errors with the response code and debug message otherwise, and its signals are delivered
        // on the provider's main-thread scheduler.
        return Completable.create { observer ->
            val client = billingClient
            if (client == null) {
                observer.onError(Exception("Please call setup method before"))
                return@create
            }
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Skips signalling an observer that was already disposed while setup was in
                    // progress.
                    if (observer.isDisposed) return
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        observer.onComplete()
                    } else {
                        observer.onError(
                            Exception(
                                "Failed to set up billing service " +
                                        "[code: ${billingResult.responseCode} " +
                                        "message: ${billingResult.debugMessage}]"
                            )
                        )
                    }
                }

                // A disconnect is only logged here. The next ensureConnected sees isReady as false
                // and builds and connects a fresh client.
                override fun onBillingServiceDisconnected() {
                    Logger2.warn("Billing service is disconnected")
                }
            })
        }.observeOn(schedulerProvider.mainThread())
    }

    override fun disconnect() {
        // The client reference is kept after endConnection, so later calls find it not ready and
        // reconnect through restorePurchases.
        billingClient?.let { if (it.isReady) it.endConnection() }
    }

    /**
     * Connects first, then queries INAPP details for all given skus in one request. Price fields
     * come from Play, and point fields are copied from the matching input item.
     */
    override fun fetchPointProducts(pointProductList: List<PointProduct>): Single<List<PointProduct>> {
        return rxCompletable { ensureConnected() }.andThen(
            Single.create { observer ->
                if (observer.isDisposed) return@create
                // Builds one query product per input item. Duplicate skus are sent as they are.
                val productList = pointProductList.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.sku)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                }
                val queryDetailParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
                val client = billingClient
                if (client == null) {
                    observer.onError(Exception("Please call setup method before"))
                    return@create
                }
                client.queryProductDetailsAsync(queryDetailParams)
                { billingResult, productDetailsList ->
                    if (observer.isDisposed) return@queryProductDetailsAsync
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Output follows the input order. An item is dropped when Play returned no
                        // details for it or the details lack a one-time offer. For example, input
                        // [a, b] with details only for b gives [b].
                        observer.onSuccess( // if success
                            pointProductList.mapNotNull { point ->
                                val productDetails =
                                    productDetailsList.firstOrNull { it.productId == point.sku }
                                productDetails?.oneTimePurchaseOfferDetails?.let { offer ->
                                    PointProduct(
                                        sku = productDetails.productId,
                                        title = productDetails.title,
                                        price = offer.formattedPrice,
                                        priceCurrencyCode = offer.priceCurrencyCode,
                                        priceAmountMicros = offer.priceAmountMicros,
                                        paidPoint = point.paidPoint,
                                        freePoint = point.freePoint,
                                        isFirstBenefit = point.isFirstBenefit
                                    )
                                }
                            }
                        )
                    } else {
                        observer.onError(
                            Exception(
                                "Failed to query details" +
                                        " [message: ${billingResult.debugMessage}"
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Replaces the owned subscription from with to. The steps are: look up the details for to,
     * find the current purchase of from, then launch an update flow and wait for the new purchase
     * record.
     */
    override suspend fun migratePlan(from: Sku, to: Sku): BillingResult2 {
        ensureConnected()
        val (toQueryBillingResult, toQueryResult) =
            fetchProductDetails(to.rawValue, BillingClient.ProductType.SUBS)
        if (toQueryResult == null) {
            throw Exception("Failed to query details message: ${toQueryBillingResult.debugMessage}")
        }
        val client = billingClient ?: throw Exception("Please call setup method before")
        val fromPurchasesResult =
            client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build()
            )
        val billingResult = fromPurchasesResult.billingResult
        val fromQueryResult =
            fromPurchasesResult.purchasesList.firstOrNull { it.products.contains(from.rawValue) }
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || fromQueryResult == null) {
            throw Exception("Failed to query old purchase message: ${toQueryBillingResult.debugMessage}")
        }
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(toQueryResult)
                .apply {
                    // Uses the first offer's token only when it is non-empty. Otherwise no token
                    // is set, and the builder falls back to its default.
                    toQueryResult.subscriptionOfferDetails?.firstOrNull()
                        ?.let { setOfferToken(it.offerToken?.takeIf { token -> token.isNotEmpty() } ?: return@let) }
                }
                .build()
        )
        // The old purchase token links the flow to the existing subscription, and
        // WITH_TIME_PRORATION is the chosen replacement mode.
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(fromQueryResult.purchaseToken)
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build()
            )
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // Suspends until the listener emits a record for to's productId. The flow result is used
        // only for the error message.
        val (flowBillingResult, purchase) = launchBillingFlow(
            billingFlowParams,
            toQueryResult.productId
        )
        if (purchase == null) {
            throw Exception("Failed to launch billing flow message: ${flowBillingResult.debugMessage}")
        }
        return purchase
    }

    /**
     * Acknowledges the token rather than consuming it. Any non-OK response throws, and the message
     * includes the token.
     */
    override suspend fun consumePurchase(purchaseToken: String) {
        ensureConnected()
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val client = billingClient ?: throw Exception("Please call setup method before")
        client.acknowledgePurchase(params).also {
            if (it.responseCode != BillingClient.BillingResponseCode.OK) {
                throw Exception("Failed to acknowledge subscription token: $purchaseToken, message: ${it.debugMessage}")
            }
        }
    }

    override suspend fun queryPurchaseStatus(sku: String): Pair<BillingResult2?, PurchaseStatus?> {
        ensureConnected()
        // Launches a purchase flow for the INAPP sku through payForProductType and pairs the
        // resulting record with the converted billing result.
        val (billingResult, purchase) = payForProductType(sku, BillingClient.ProductType.INAPP)
        return purchase to billingResult.toBillingError()
    }

    /**
     * The body runs on each subscription. Any exception thrown inside, including a failure to
     * connect, becomes onError of the Single.
     */
    override fun observePurchases(): Single<List<BillingResult2>> = rxSingle {
        ensureConnected()
        // Suspends briefly so other coroutines can run before the purchase query starts.
        yield()
        val client = billingClient ?: throw Exception("Please call setup method before")
        val purchasesResult = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        val billingResult = purchasesResult.billingResult
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw Exception("Failed to query purchases [message: ${billingResult.debugMessage}")
        }
        // Keeps only purchases in the PURCHASED state, so pending purchases are excluded.
        return@rxSingle purchasesResult.purchasesList
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
            .map { it.toRecord() }
    }

    /**
     * Returns subscriptions rather than in-app items. Only auto-renewing ones are kept, with the
     * newest purchaseTime first.
     */
    override fun observeActivePurchases(): Single<List<BillingResult2>> = rxSingle {
        ensureConnected()
        yield()
        val client = billingClient ?: throw Exception("Please call setup method before")
        val purchasesResult = client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        val billingResult = purchasesResult.billingResult
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            throw Exception("Failed to query purchases [message: ${billingResult.debugMessage}")
        }
        return@rxSingle purchasesResult.purchasesList
            .filter { it.isAutoRenewing }
            .sortedByDescending { it.purchaseTime }
            .map { it.toRecord() }
    }

    // プランの契約
    override suspend fun findProduct(sku: String): BillingResult2 {
        // Runs a SUBS purchase flow. When no purchase record comes back, the billing result is
        // dropped and a SubscriptionException is thrown instead.
        ensureConnected()
        val (billingResult, purchase) = payForProductType(sku, BillingClient.ProductType.SUBS)
        if (purchase == null) {
            throw SubscriptionException()
        }
        return purchase
    }

    override fun queryProducts(skus: List<String>): Single<List<BillingResult2>> {
        // Each subscription triggers a fresh purchase query, which is then narrowed to the
        // requested skus.
        return observePurchases().map {
            filterBySkus(skus, it)
        }
    }

    private fun matchesSku(sku: String, it: BillingResult2): Boolean = it.sku == sku

    /**
     * Returns the failing BillingResult with a null record when the product details are
     * unavailable. Otherwise it returns whatever launchBillingFlow produces.
     */
    private suspend fun payForProductType(
        productId: String,
        productType: String
    ): Pair<BillingResult, BillingResult2?> {
        val toQueryResult = fetchProductDetails(productId, productType)

        // ERROR to query product details
        val (toQueryBillingResult, toQueryProductDetail) = toQueryResult
        if (toQueryProductDetail == null) return toQueryBillingResult to null

        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(toQueryProductDetail)
        // Only subscriptions carry an offer token. An INAPP flow is built from the product details
        // alone.
        if (productType == BillingClient.ProductType.SUBS) {
            toQueryProductDetail.subscriptionOfferDetails
                ?.let {
                    // Takes the first offer's token, and a missing or empty token leaves the
                    // builder unchanged.
                    val offerToken = it.firstOrNull()?.offerToken?.takeIf { it.isNotEmpty() } ?: return@let
                    productDetailsParamsBuilder.setOfferToken(offerToken)
                }
        }
        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())
        val toPurchaseFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        return launchBillingFlow(toPurchaseFlowParams, toQueryProductDetail.productId)
    }

    /**
     * Queries a single product and returns its BillingResult with the first details entry, or null
     * when the list is null or empty.
     */
    private suspend fun fetchProductDetails(
        productId: String,
        productType: String
    ): Pair<BillingResult, ProductDetails?> {
        val client = billingClient ?: throw Exception("Please call setup method before")
        val queryDetailParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(productType)
                        .build()
                )
            )
            .build()
        val queryDetailResult = client.queryProductDetails(queryDetailParams)
        return queryDetailResult.billingResult to queryDetailResult.productDetailsList?.firstOrNull()
    }

    // [restorePurchases]を呼び出さないとエラーになる
    private suspend fun ensureConnected() {
        // A null client also fails this check, so restorePurchases builds the client from scratch.
        // Each reconnect replaces billingClient with a new client.
        if (billingClient?.isReady == true) return
        restorePurchases().await()
    }

    private suspend fun launchBillingFlow(
        flowParams: BillingFlowParams,
        productId: String
    ): Pair<BillingResult, BillingResult2?> {
        // The activity is read when the flow starts, so the provider must have a current activity
        // at that moment.
        val activity = activityProvider.activity
        val client = billingClient ?: throw Exception("Please call setup method before")
        // The billing flow is launched on the main thread, since Play Billing requires
        // launchBillingFlow to run on the UI thread.
        val flowBillingResult = withContext(Dispatchers.Main) {
            client.launchBillingFlow(activity, flowParams)
        }
        // Only an OK launch waits for a purchase. Any other code, such as an already-owned item,
        // returns a null record immediately.
        if (flowBillingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Wait for the purchase of this product to arrive from the purchases listener
            val purchase = purchaseSubject
                .filter { matchesSku(productId, it) }
                .awaitFirst()
            return flowBillingResult to purchase
        }
        return flowBillingResult to null
    }
}
