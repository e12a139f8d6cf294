/*
 * Runs ReceiveLoginBonus against a MockWebServer whose queued JSON reply copies the shape of the
 * ReceiveTodaysLoginBonus mutation result, then checks both the outgoing request and how the reply
 * is mapped. answer wraps a fixed bonus period of three bonuses and lets each test choose what
 * goes into receivedLoginBonus; bonus writes one LoginBonus object. The first test checks the
 * header, the body and every mapped field. The second sends a null bonus and still expects the
 * period.
 */
package app.domain.usecase

import app.cyvezo.schema.LoginBonusType
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime
import testing.testApolloService

/**
 * Today's login bonus is claimed with ReceiveTodaysLoginBonus; the received bonus comes back
 * as the payment and the current bonus period as the campaign (both absent when nothing was given).
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveLoginBonusTest {
    /**
     * Started when the test instance is built, so the service below can point at its URL; it is
     * shut down after each test.
     */
    private val server = MockWebServer().apply { start() }
    private val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
    private val useCase = ReceiveLoginBonus(
        testApolloService(server, store)
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * The amount is the number times ten, so bonus 2 carries 20, which the first test expects as
     * payment.amount.
     */
    private fun bonus(number: Int, type: String, received: Boolean) =
        """{"__typename":"LoginBonus","number":$number,"type":"$type","amount":${number * 10},"isVisitorReceived":$received}"""

    /**
     * Queues exactly one response, so each test may call the use case only once. received is
     * spliced in raw, so it must be valid JSON, for example "null".
     */
    private fun answer(received: String) = server.enqueue(
        MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"receiveTodaysLoginBonus":{"receivedLoginBonus":$received,"userAccount":{"currentLoginBonusPeriod":""" +
                """{"__typename":"LoginBonusPeriod","title":"1月のログインボーナス","subtitle":"毎日ログインでポイント",""" +
                """"startAt":"2026-01-01T00:00:00+09:00","endAt":"2026-01-31T23:59:59+09:00","loginBonuses":[""" +
                bonus(1, "POINT", true) + "," + bonus(2, "EVENT_TICKET", true) + "," + bonus(3, "POINT", false) + "]}}}}}"
        )
    )

    @Test
    fun todaysBonusAndItsPeriodAreReturned() = runBlocking {
        answer(bonus(2, "EVENT_TICKET", true))

        val (payment, campaign) = useCase.receive()

        // takeRequest hands back the request the use case just made, blocking until one has
        // arrived.
        val request = server.takeRequest()
        assertEquals("ReceiveTodaysLoginBonus", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(request.body.readUtf8().contains("mutation ReceiveTodaysLoginBonus"))
        assertEquals(true, payment!!.isPaid)
        assertEquals(2, payment.number)
        assertEquals(20, payment.amount)
        assertEquals(LoginBonusType.EventTicket, payment.type)
        assertEquals("1月のログインボーナス", campaign!!.title)
        assertEquals("毎日ログインでポイント", campaign.description)
        assertEquals(ZonedDateTime.parse("2026-01-01T00:00:00+09:00").toInstant(), campaign.startDate.toInstant())
        // The period marks bonuses 1 and 2 as received and bonus 3 as not, so isPaid maps to true,
        // true, false.
        assertEquals(listOf(true, true, false), campaign.items.map { it.isPaid })
    }

    @Test
    fun noBonusTodayGivesNoPayment() = runBlocking {
        answer("null")

        val (payment, campaign) = useCase.receive()

        assertNull(payment)
        assertEquals(3, campaign!!.items.size)
    }
}
