/*
 * Runs CodeInputTabContentViewModel against a MockWebServer with two answers queued in order:
 * first the campaign read, then the apply-code mutation. awaitState pumps the main looper until
 * uiState's data matches, so each step waits for the background request to land in state. The
 * recorded requests are taken back in the same order to check their operation names and the code
 * sent. The event list checks the single analytics event that sending produces.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import android.os.Looper
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.InviteCodeSendButtonTapEvent
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentState.CodeInputStatus
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.testApolloService

/**
 * The code-input tab reads FriendInvitationCodeInput (open campaign, user not yet referred),
 * then a friend's code is sent with ApplyReferralCode and the tab turns to AlreadyAccepted.
 */
@RunWith(RobolectricTestRunner::class)
class CodeInputTabContentViewModelTest {
    /**
     * The server starts when the test instance is created, so it is up before the view model sends
     * its first query.
     */
    private val server = MockWebServer().apply { start() }
    private val events = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() = server.shutdown()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * A null expiresAt is written as JSON null and any other value as a quoted string; status is
     * always quoted.
     */
    private fun profile(status: String, expiresAt: String?) =
        """{"__typename":"ReferralProfile","id":"p1","referred":{"expiresAt":${expiresAt?.let { "\"$it\"" }},"status":"$status"}}"""

    /**
     * Idles the main looper and sleeps 20 ms, for up to 200 rounds (about 4 s). It throws with the
     * last uiState if the condition never holds.
     */
    private fun awaitState(vm: CodeInputTabContentViewModel, done: (CodeInputTabContentState?) -> Boolean): CodeInputTabContentState? {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(vm.uiState.value.data)) return vm.uiState.value.data
            Thread.sleep(20)
        }
        throw AssertionError("state not reached: ${vm.uiState.value}")
    }

    @Test
    fun aFriendsCodeIsAppliedAndTheTabTurnsToAccepted() {
        server.enqueue(json(
            """{"data":{"referralCampaignInfo":{"id":"c1","openAt":"2026-01-01T00:00:00+09:00[Asia/Tokyo]",""" +
                """"applyReferralCodeCloseAt":"2026-01-31T23:59:59+09:00[Asia/Tokyo]","status":"REFERRAL_OPEN",""" +
                """"referralProfile":${profile("NOT_REFERRED", "2026-01-20T00:00:00+09:00[Asia/Tokyo]")}}}}"""
        ))
        // Queued before submitInviteCode, because the server answers in arrival order. This answer
        // carries the REFERRED profile and an updated user account.
        server.enqueue(json(
            """{"data":{"applyReferralCode":{"isSuccess":true,"referralProfile":${profile("REFERRED", null)},""" +
                """"userAccount":{"eventTicketCount":1,"pointWallet":{"__typename":"PointWallet","total":0,"paid":0,"free":0,"nextExpires":0,"nextExpiresAt":null}}}}}"""
        ))
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val vm = CodeInputTabContentViewModel(
            testApolloService(server, store),
            object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
        )

        // Nothing is called before waiting, so loading starts when the view model is constructed.
        val loaded = awaitState(vm) { it != null }!!
        val available = loaded.status as CodeInputStatus.Available
        // Day of month 20 matches the referred profile's expiresAt rather than the campaign's
        // close time.
        assertEquals(20, available.inviteAcceptableTo.dayOfMonth)
        assertEquals("FriendInvitationCodeInput", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))

        vm.submitInviteCode("FRIEND42")
        awaitState(vm) { it?.status == CodeInputStatus.AlreadyAccepted }
        val apply = server.takeRequest()
        assertEquals("ApplyReferralCode", apply.getHeader("X-APOLLO-OPERATION-NAME"))
        // The code goes out as the referralCode variable in the request body.
        assertTrue(apply.body.readUtf8().contains("\"referralCode\":\"FRIEND42\""))
        // Exactly one event is recorded, the send-button tap.
        assertEquals(listOf<AnalyticsEvent2>(InviteCodeSendButtonTapEvent), events)
    }
}
