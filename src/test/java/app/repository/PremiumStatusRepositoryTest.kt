/*
 * Builds PremiumStatusRepository on a Retrofit client aimed at MockWebServer's /api/v1/, with Gson
 * from GsonProvider, RxJava2 call adapters and a fresh AccountStore. consumePurchase is expected
 * to post the receipt and, only if that succeeds, fetch the account and cache it, while failure
 * codes are mapped to subscription exceptions. receiptError drives one failing receipt post,
 * checks that no second request was made and returns the single error. acknowledgePurchase is
 * checked for its endpoint and for the same mapping.
 */
package app.repository

import account2.MembershipTier
import app.di3.GsonProvider
import app.model.purchase.BillingResult2
import app.network.api.AccountApi
import app.network.api.GalreNexApi
import app.network.api.PremiumReceiptApi
import app.storage.AccountStore
import com.torritor.cyvezo.domain.model.exception.subscription.IllegalSubscriptionException
import com.torritor.cyvezo.domain.model.exception.subscription.RecoverableSubscriptionException
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class PremiumStatusRepositoryTest {

    private val server = MockWebServer()
    private lateinit var repository: PremiumStatusRepository
    /**
     * The third positional value, "receipt-json", is the receipt text that the request body must
     * carry in encoded form.
     */
    private val purchase = BillingResult2("premium", "token", "receipt-json", "sig", false, true)

    /**
     * Snake_case server JSON for an active premium account on Android; the first test expects it
     * to be cached with tier PREMIUM.
     */
    private val account = """
        {"email_address":null,"user_account_type":"premium","premium_status":{
          "active_plan_id":"premium","can_cancel":true,"can_start":false,"expires_at":null,
          "is_active":true,"is_first_month_free":false,"platform":"android",
          "premium_course":{"free_duration":"","id":"premium","monthly_bonus_point":0,"monthly_price":980,
            "name":"premium","subscribable_magazines":[],"unsupported_series":[]},
          "premium_courses":[],"will_cancel":false,"google_payment_state":null}}
    """.trimIndent()

    @Before
    fun setUp() {
        server.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        repository = PremiumStatusRepository(
            retrofit.create(GalreNexApi::class.java),
            retrofit.create(PremiumReceiptApi::class.java),
            retrofit.create(AccountApi::class.java),
            AccountStore(),
        )
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun receiptIsSentEncodedThenAccountIsFetchedAndCached() {
        // The first answer serves the receipt post (204, no body) and the second serves the
        // account fetch, so their order matters.
        server.enqueue(MockResponse().setResponseCode(204))
        server.enqueue(MockResponse().setBody(account))

        // await blocks until the chain ends, so both requests are already recorded when they are
        // read below.
        repository.consumePurchase(purchase).test().await().assertComplete()

        val receipt = server.takeRequest()
        assertEquals("/api/v1/premium/receipt", receipt.path)
        val body = receipt.body.readUtf8()
        // The receipt field is expected in encoded form, not as the raw "receipt-json" text.
        assertTrue(body, body.contains("\"receipt\":\"cmVjZWlwdC1qc29u\""))
        assertTrue(body, body.contains("\"platform\":\"android\""))
        assertEquals("/api/v1/my/account?platform=android", server.takeRequest().path)
        // A separate AccountStore instance sees the account, so the cache outlives the instance
        // handed to the repository.
        val cached = AccountStore().getMyAccount().blockingGet()
        assertEquals(MembershipTier.PREMIUM, cached.userAccountType)
        assertTrue(cached.premiumStatus.isActive)
    }

    private fun receiptError(code: Int): Throwable {
        server.enqueue(MockResponse().setResponseCode(code))
        val observer = repository.consumePurchase(purchase).test().await()
        // requestCount 1 means only the receipt post reached the server.
        assertEquals(1, server.requestCount) // the account is not fetched after a failure
        return observer.errors().single()
    }

    @Test
    fun badRequestIsIllegalSubscription() {
        // A 400 answer is mapped to IllegalSubscriptionException.
        assertTrue(receiptError(400) is IllegalSubscriptionException)
    }

    @Test
    fun serverErrorIsRecoverableButNotAtOnce() {
        // A 500 answer is recoverable, but canRetryImmediately is false; the 504 case below is
        // recoverable with the flag true.
        val error = receiptError(500) as RecoverableSubscriptionException
        assertFalse(error.canRetryImmediately)
    }

    @Test
    fun gatewayTimeoutIsRecoverableAtOnce() {
        val error = receiptError(504) as RecoverableSubscriptionException
        assertTrue(error.canRetryImmediately)
    }

    @Test
    fun otherCodesPassThroughAsHttpErrors() {
        // A code with no mapping, such as 403, comes through as Retrofit's HttpException with its
        // code kept.
        val error = receiptError(403)
        assertTrue(error is HttpException)
        assertEquals(403, (error as HttpException).code())
    }

    @Test
    fun startPremiumPostsToStartAndMapsTheSameWay() {
        server.enqueue(MockResponse().setResponseCode(400))
        val observer = repository.acknowledgePurchase(purchase).test().await()
        assertEquals("/api/v1/premium/start", server.takeRequest().path)
        // assertSame on the class requires exactly IllegalSubscriptionException, not a subclass of
        // it.
        assertSame(IllegalSubscriptionException::class.java, observer.errors().single().javaClass)
    }
}
