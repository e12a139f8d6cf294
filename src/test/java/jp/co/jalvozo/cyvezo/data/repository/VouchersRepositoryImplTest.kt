/*
 * Tests VouchersRepositoryImpl.acknowledgePurchase against a MockWebServer. The receipt is posted
 * to point/purchase, and only after that succeeds is my/vouchers fetched and passed to the local
 * VoucherRepository, whose saved list records what arrives. The server answers in the order
 * responses were enqueued, so each test queues exactly the replies it expects to be used.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.util.Base64
import app.api.vouchers.VoucherService
import app.common.strings.Vouchers
import app.model.purchase.BillingResult2
import app.network.api.PointPurchaseApi
import com.google.gson.JsonParser
import com.torritor.cyvezo.domain.model.exception.PointPurchaseException
import io.reactivex.Observable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.VoucherRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Point shop receipt upload: a bought point product's receipt goes to point/purchase, then the vouchers are refreshed. */
@RunWith(RobolectricTestRunner::class)
class VouchersRepositoryImplTest {

    private val server = MockWebServer().apply { start() }
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/api/v1/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
    private val saved = mutableListOf<Vouchers>()
    private val repository = VouchersRepositoryImpl(
        retrofit.create(PointPurchaseApi::class.java),
        retrofit.create(VoucherService::class.java),
        object : VoucherRepository {
            // Returns whatever saveVouchers stored, in the order it was saved.
            override fun observeVouchers(): Observable<Vouchers> = Observable.fromIterable(saved)
            override fun saveVouchers(vouchers: Vouchers) { saved += vouchers }
        },
    )
    /**
     * The exact bytes the server must receive back after Base64 decoding.
     */
    private val receipt = """{"productId":"point.100","purchaseToken":"t"}"""
    private val bought = BillingResult2("point.100", "t", receipt, "sig", isAcknowledged = false, isPurchased = true)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun receiptIsPostedEncodedThenVouchersAreSaved() {
        // The first reply answers the receipt POST and the second answers the vouchers fetch.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("""{"points":{"total":120},"tickets":{"event_ticket_count":2}}"""))

        repository.acknowledgePurchase(bought).blockingAwait()

        val post = server.takeRequest()
        assertEquals("POST /api/v1/point/purchase", "${post.method} ${post.path}")
        val body = JsonParser.parseString(post.body.readUtf8()).asJsonObject
        assertEquals("android", body["platform"].asString)
        // The receipt travels Base64-encoded, and decoding it with DEFAULT flags must give back
        // the exact JSON.
        assertEquals(receipt, String(Base64.decode(body["receipt"].asString, Base64.DEFAULT)))
        assertEquals("sig", body["signature"].asString)
        assertEquals("/api/v1/my/vouchers", server.takeRequest().path)
        // total 120 and event_ticket_count 2 from the second reply end up in the single saved
        // Vouchers.
        assertEquals(listOf(120L to 2), saved.map { it.points.total to it.tickets.eventTicketCount })
    }

    @Test
    fun refusedReceiptFailsWithThePurchaseAndFetchesNoVouchers() {
        // A 400 for the POST, with no vouchers reply queued because none should be requested.
        server.enqueue(MockResponse().setResponseCode(400).setBody("{}"))

        // On a Completable, blockingGet returns the error instead of throwing it, so the failure
        // can be inspected.
        val error = repository.acknowledgePurchase(bought).blockingGet()

        // assertSame requires the very BillingResult2 instance passed in, not an equal one.
        assertSame(bought, (error as PointPurchaseException).billing)
        // Only the receipt POST reached the server.
        assertEquals(1, server.requestCount)
        assertEquals(emptyList<Vouchers>(), saved)
    }
}
