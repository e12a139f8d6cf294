/*
 * Drives point and subscription purchases through AndroidBillingService, with StubBilling
 * supplying the products, the owned purchases and the result of the next purchase flow. Each test
 * first sets StubBilling state, then runs a use case (PurchasePointImpl, LoadPointProductList or
 * PurchaseSubscriptionImpl) through offMain. Last, it checks the returned result and what reached
 * the recording repositories. JUnit builds a new instance per test, so the init block installs the
 * 100-point product for every test, and tearDown resets StubBilling so that nothing set by one
 * test carries over. Every service call goes through offMain, because the service waits on work
 * posted to the main looper.
 */
package jp.co.jalvozo.cyvezo.data.repository

import account2.CourseList
import account2.MembershipTier
import account2.MyAccount
import account2.PremiumStatus
import account2.SubscriptionPlan
import android.app.Activity
import android.os.Looper
import app.analytics3.AppSchedulerProvider
import app.billing2.PurchaseRepository
import app.common.strings.Vouchers
import app.billing2.ProductSource
import app.domain.usecase.LoadPointProductList
import app.domain.usecase.PurchasePointImpl
import app.domain.usecase.PurchaseSubscriptionImpl
import app.model.sku.PointProduct
import app.repository3.BillingRepository as SubscriptionRepository
import app.repository3.InvalidatableRepository
import app.model.purchase.BillingResult2
import app.purchase.PurchaseResult
import app.purchase.PurchaseStatus
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StubBilling
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.time.ZonedDateTime
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ActivityHolder
import platform.DefaultBillingClientProvider

/** Point purchase (PurchasePointImpl) over AndroidBillingService and the Play Billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class AndroidBillingServiceTest {

    /**
     * Shared by the product details, the purchase JSONs and the server product list, so every test
     * matches the same product.
     */
    private val sku = "point.100"

    /** The receipt upload (server side) is not this job: record what reaches it. */
    private class Uploads : PurchaseRepository {
        /**
         * Completable.fromAction appends only when the result is subscribed, so the list holds
         * only uploads that actually ran.
         */
        val acknowledged = mutableListOf<BillingResult2>()
        override fun acknowledgePurchase(billingResult: BillingResult2) =
            Completable.fromAction { acknowledged += billingResult }
        override fun getExpiryDate(): ZonedDateTime? = null
        /**
         * Throws, so an unexpected restore fails the test instead of passing quietly.
         */
        override suspend fun restorePurchases(): Vouchers = error("not used")
        override fun setExpiryDate(expiryDate: ZonedDateTime?) = Unit
        override fun observePurchases(): Observable<Vouchers> = Observable.never()
    }

    private val uploads = Uploads()
    /**
     * setup() creates, starts and resumes the activity before the service receives it.
     */
    private val service = AndroidBillingService(
        ActivityHolder(Robolectric.buildActivity(Activity::class.java).setup().get()),
        DefaultBillingClientProvider(RuntimeEnvironment.getApplication()),
        AppSchedulerProvider(),
    )
    private val purchasePoint = PurchasePointImpl(service, uploads)

    init {
        // priceAmountMicros is in millionths, so 120000000 is 120 yen; the product-list test
        // expects this title, formatted price and micros back.
        StubBilling.setProducts(listOf(ProductDetails(
            """{"productId":"$sku","type":"inapp","title":"100 points",
               "oneTimePurchaseOfferDetails":{"formattedPrice":"¥120","priceAmountMicros":120000000,"priceCurrencyCode":"JPY"}}"""
        )))
    }

    @After
    fun tearDown() = StubBilling.reset()

    @Test
    fun unpaidFlowLeavesNothingPurchased() {
        // No result is queued with completeNextPurchaseFlow, and the test expects the flow to end
        // with USER_CANCELED.
        val result = offMain { purchasePoint.fetchDetails(sku) }

        // Both casts throw ClassCastException if the result is a success or a different error
        // kind, which fails the test.
        val status = (result as PurchaseResult.Failure).error as PurchaseStatus.Unknown
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, status.billingResponseCode)
        assertTrue(uploads.acknowledged.isEmpty())
        // Nothing is owned after the cancelled flow either.
        assertTrue(offMain { service.observePurchases().await() }.isEmpty())
    }

    @Test
    fun purchaseSetByTheTestIsReportedUploadedAndAcknowledged() {
        // The upload is expected to carry isPurchased true and isAcknowledged false, along with
        // this exact JSON and signature.
        val json = """{"productId":"$sku","purchaseToken":"token-1","purchaseState":1,"acknowledged":false}"""
        StubBilling.completeNextPurchaseFlow(Purchase(json, "sig"))

        // The upload list must contain exactly one entry, built from the queued purchase.
        assertEquals(PurchaseResult.Succeed(isPurchased = true), offMain { purchasePoint.fetchDetails(sku) })
        assertEquals(
            listOf(BillingResult2(sku, "token-1", json, "sig", isAcknowledged = false, isPurchased = true)),
            uploads.acknowledged,
        )

        // After consumePurchase, exactly one purchase is still reported, and it must be both
        // purchased and acknowledged.
        offMain { service.consumePurchase("token-1") }
        val owned = offMain { service.observePurchases().await() }.single()
        assertTrue(owned.isPurchased && owned.isAcknowledged)
    }

    @Test
    fun pointListKeepsOnlyProductsPlayKnowsWithTheirOwnedPurchase() {
        // An owned purchase of the same product that the list is expected to attach as the
        // product's pending purchase.
        val owned = """{"productId":"$sku","purchaseToken":"token-0","acknowledged":false}"""
        StubBilling.setPurchases(BillingClient.ProductType.INAPP, listOf(Purchase(owned, "sig")))
        val fromServer = object : ProductSource {
            // The server offers point.500 and point.100, but StubBilling only knows point.100, so
            // point.500 is expected to be dropped.
            override fun observeProducts() = Single.just(listOf("point.500", sku).map {
                PointProduct(it, "", "", "", 0L, paidPoint = 100, freePoint = 5, isFirstBenefit = false)
            })
        }

        val list = offMain { LoadPointProductList(fromServer, service).loadPointProducts().await() }.items

        val product = list.single()
        // The title, price and micros come from the Play product details, while paidPoint 100 and
        // freePoint 5 come from the server entry.
        assertEquals(listOf(sku, "100 points", "¥120", 120000000L, 100, 5), with(product) { listOf(this.sku, title, price, priceAmountMicros, paidPoint, freePoint) })
        assertEquals("token-0", product.pending?.purchaseToken)
    }

    @Test
    fun changingFromTheActivePlanPostsTheNewPlansReceipt() {
        // Plan change: StubBilling owns an auto-renewing Premium subscription, and the flow
        // returns a PremiumMore purchase.
        val premium = SubscriptionPlan.Premium.sku
        val more = SubscriptionPlan.PremiumMore.sku
        StubBilling.setProducts(listOf(ProductDetails(
            """{"productId":"$more","type":"subs","title":"More","subscriptionOfferDetails":[{"offerIdToken":"offer-1"}]}"""
        )))
        StubBilling.setPurchases(BillingClient.ProductType.SUBS, listOf(Purchase(
            """{"productId":"$premium","purchaseToken":"old","autoRenewing":true}""", "sig")))
        val moreJson = """{"productId":"$more","purchaseToken":"new","autoRenewing":true,"acknowledged":true}"""
        StubBilling.completeNextPurchaseFlow(Purchase(moreJson, "sig"))
        // The account carries the Premium plan and the PREMIUM tier.
        val account = MyAccount(null, PremiumStatus(SubscriptionPlan.Premium, true, false, null, true, false,
            CourseList(emptyList()), false, "android", null, false), MembershipTier.PREMIUM)
        val accounts = object : InvalidatableRepository {
            override fun observe(invalidateCache: Boolean) = Observable.just(account)
            override fun fetch(invalidateCache: Boolean) = Single.just(account)
        }
        val receipts = mutableListOf<String>()
        // Records each posted receipt, and consumePurchase errors so that taking the restore path
        // fails the test.
        val server = object : SubscriptionRepository {
            override fun acknowledgePurchase(billingResult: BillingResult2) = Completable.fromAction { receipts += billingResult.receipt }
            override fun consumePurchase(billingResult: BillingResult2) = Completable.error(AssertionError("not a restore"))
        }

        offMain { PurchaseSubscriptionImpl(service, accounts, server).purchase(more).await() }

        // Only the new plan's purchase JSON is posted; the old Premium receipt is not.
        assertEquals(listOf(moreJson), receipts)
    }

    /**
     * The service hops to the main thread (connection, flow launch), so it runs off main while this
     * thread runs the main looper one task at a time. The pause between tasks lets the service start
     * waiting for the purchase before the stand-in's listener post runs (on a device the purchase
     * arrives after the user's purchase screen; the service's subject replays nothing).
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> offMain(block: suspend () -> T): T {
        // The block runs on the IO dispatcher so that this thread stays free to drive the paused
        // main looper.
        val job = GlobalScope.async(Dispatchers.IO) { block() }
        // Five-second cap: at about 20 ms per pass, that is roughly 250 passes before the check
        // throws.
        val deadline = System.currentTimeMillis() + 5_000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "billing call did not finish" }
            // Runs only the next queued main-looper task, so the service's posts execute one at a
            // time in their order.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(20)
        }
        // The job has already completed, so runBlocking only unwraps the result or rethrows the
        // block's exception.
        return runBlocking { job.await() }
    }
}
