/*
 * Drives RetryPurchasePointImpl over a real AndroidBillingService whose billing client is
 * StubBilling. A PurchaseRepository fake records each acknowledged token in granted. Each test
 * seeds the stub's in-app purchases, runs connect, and checks which tokens reached
 * acknowledgePurchase. connect runs the suspending call on an IO thread while this thread works
 * through the Robolectric main looper task by task until the call completes. StubBilling.reset
 * clears the seeded purchases between tests.
 */
package app.domain.usecase

import android.app.Activity
import android.os.Looper
import app.analytics3.AppSchedulerProvider
import app.billing2.PurchaseRepository
import app.common.strings.Vouchers
import app.model.purchase.BillingResult2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StubBilling
import io.reactivex.Completable
import io.reactivex.Observable
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.data.repository.AndroidBillingService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.ActivityHolder
import platform.DefaultBillingClientProvider

/** On top start, point purchases Play holds but the server has not taken are retried; nothing else is granted. */
@RunWith(RobolectricTestRunner::class)
class RetryPurchasePointImplTest {

    /**
     * Holds tokens in the order acknowledgePurchase ran. Because the action sits inside
     * Completable.fromAction, a token is added only when the Completable is subscribed.
     */
    private val granted = mutableListOf<String>()
    private val uploads = object : PurchaseRepository {
        override fun acknowledgePurchase(billingResult: BillingResult2) =
            Completable.fromAction { granted += billingResult.purchaseToken }
        override fun getExpiryDate(): ZonedDateTime? = null
        override suspend fun restorePurchases(): Vouchers = error("not used")
        override fun setExpiryDate(expiryDate: ZonedDateTime?) = Unit
        override fun observePurchases(): Observable<Vouchers> = Observable.never()
    }
    private val retry = RetryPurchasePointImpl(
        AndroidBillingService(
            ActivityHolder(Robolectric.buildActivity(Activity::class.java).setup().get()),
            DefaultBillingClientProvider(RuntimeEnvironment.getApplication()),
            AppSchedulerProvider(),
        ),
        uploads
    )

    @After
    fun tearDown() = StubBilling.reset()

    /**
     * Builds a Purchase from its JSON form. The tests use state 1 for the purchase named paid and
     * state 4 for the one named pending.
     */
    private fun purchase(token: String, state: Int) = Purchase(
        """{"productId":"point.100","purchaseToken":"$token","purchaseState":$state,"acknowledged":false}""", "sig"
    )

    @Test
    fun unpaidOrPendingPurchasesGrantNothing() {
        // The first connect runs with nothing seeded. A second connect runs after a pending
        // purchase is added, and neither may grant anything.
        connect()
        StubBilling.setPurchases(BillingClient.ProductType.INAPP, listOf(purchase("pending", 4)))
        connect()
        assertEquals(emptyList<String>(), granted)
    }

    @Test
    fun paidPurchaseIsRetried() {
        StubBilling.setPurchases(BillingClient.ProductType.INAPP, listOf(purchase("paid", 1), purchase("pending", 4)))
        connect()
        assertEquals(listOf("paid"), granted)
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun connect() {
        // Runs on the IO dispatcher so the test thread stays free to drain the main looper while
        // the call is in flight.
        val job = GlobalScope.async(Dispatchers.IO) { retry.connect() }
        // Fails after five seconds instead of hanging if the call never completes.
        val deadline = System.currentTimeMillis() + 5_000
        while (!job.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "billing call did not finish" }
            // Runs one queued main-thread task per pass; the 20 ms sleep gives the IO work time
            // between passes.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(20)
        }
        // await rethrows any exception from retry.connect, so a failing call fails the test.
        runBlocking { job.await() }
    }
}
