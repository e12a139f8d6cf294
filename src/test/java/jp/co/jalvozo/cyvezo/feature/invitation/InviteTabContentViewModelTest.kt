/*
 * Checks the invite tab's view model against a MockWebServer that answers Apollo requests first
 * in, first out: the initial load, then the claim mutation, then the reload. The three enqueued
 * replies must match the order in which the view model sends its requests. profile and invite
 * build the JSON, with the reward step's status as the only variable, and awaitState pumps the
 * main looper until the state fits.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import android.os.Looper
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.InviteClaimButtonTapEvent
import app.analytics.event.InviteClaimButtonTapEvent.InviteClaimType
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.CampaignStatus
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.InviteRewardProgress.InviteRewardStatus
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
 * The invite tab shows the user's own code and reward steps from FriendInvitationInvite; an
 * eligible step is claimed with ClaimReferralReward and the tab reloads to show it claimed.
 */
@RunWith(RobolectricTestRunner::class)
class InviteTabContentViewModelTest {
    /**
     * Started at construction so that its URL exists when testApolloService is built, and shut
     * down after each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Collects the analytics events the view model sends, in order.
     */
    private val events = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() = server.shutdown()

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /**
     * Builds one referral profile with a single reward step r1 that needs one successful invite.
     * stepStatus sets that step's status, while the complete reward stays NOT_ELIGIBLE.
     */
    private fun profile(stepStatus: String) =
        """{"__typename":"ReferralProfile","id":"p1","referrer":{"code":"MYCODE7",""" +
            """"completeReward":{"id":"c9","requiredReceivedRewards":3,"currentReceivedRewards":0,"rewardDetail":{"pointAmount":500},"status":"NOT_ELIGIBLE"},""" +
            """"rewards":[{"id":"r1","currentSuccessfulInvites":1,"requiredSuccessfulInvites":1,"rewardDetail":{"pointAmount":100,"ticketCount":2},"status":"$stepStatus"}]}}"""

    /**
     * Builds the reply to FriendInvitationInvite with the campaign in REFERRAL_OPEN. The user's
     * code MYCODE7 comes from the profile's referrer.
     */
    private fun invite(stepStatus: String) = json(
        """{"data":{"referralCampaignInfo":{"id":"c1","openAt":"2026-01-01T00:00:00+09:00[Asia/Tokyo]",""" +
            """"applyReferralCodeCloseAt":"2026-01-31T23:59:59+09:00[Asia/Tokyo]","claimReferralRewardCloseAt":"2026-02-28T23:59:59+09:00[Asia/Tokyo]",""" +
            """"status":"REFERRAL_OPEN","referralProfile":${profile(stepStatus)}}}}"""
    )

    /**
     * Idles the main looper and polls up to 200 times, 20 ms apart (about four seconds). It
     * returns the data once loading is over and done accepts it, and otherwise fails with the last
     * state.
     */
    private fun awaitState(vm: InviteTabContentViewModel, done: (InviteTabContentState?) -> Boolean): InviteTabContentState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.uiState.value
            if (!state.isLoading && done(state.data)) return state.data!!
            Thread.sleep(20)
        }
        throw AssertionError("state not reached: ${vm.uiState.value}")
    }

    @Test
    fun anEligibleStepIsClaimedAndTheTabReloads() {
        // The first reply answers the initial load, with the step claimable.
        server.enqueue(invite("ELIGIBLE"))
        // The second reply answers the claim mutation with the step already CLAIMED, plus account
        // values for tickets and points.
        server.enqueue(json(
            """{"data":{"claimReferralReward":{"isSuccess":true,"referralProfile":${profile("CLAIMED")},""" +
                """"userAccount":{"eventTicketCount":2,"pointWallet":{"__typename":"PointWallet","total":100,"paid":0,"free":100,"nextExpires":0,"nextExpiresAt":null}}}}}"""
        ))
        // The third reply answers the reload that follows the claim.
        server.enqueue(invite("CLAIMED"))
        // A fresh 1 MB (1024 × 1024 bytes) in-memory normalized cache, built for this test only.
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val vm = InviteTabContentViewModel(
            testApolloService(server, store),
            object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
        )

        val loaded = awaitState(vm) { it != null }
        // With REFERRAL_OPEN, the campaign status must map to Available holding the referrer's
        // code.
        assertEquals(CampaignStatus.Available("MYCODE7"), loaded.campaignStatus)
        assertEquals(InviteRewardStatus.ELIGIBLE, loaded.inviteRewardProgress.single().status)
        // rewardTickets comes from the step's ticketCount of 2.
        assertEquals(2, loaded.inviteRewardProgress.single().rewardTickets)

        // InviteTabItem.Invite(1) must be logged as the claim type INVITE_1, and r1 is the reward
        // id the mutation sends.
        vm.claimReward(InviteTabItem.Invite(1), "r1")
        awaitState(vm) { it?.inviteRewardProgress?.single()?.status == InviteRewardStatus.CLAIMED }
        // Requests come off the queue in the order they were sent, so the first is the load and
        // the second is the claim.
        assertEquals("FriendInvitationInvite", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))
        val claim = server.takeRequest()
        assertEquals("ClaimReferralReward", claim.getHeader("X-APOLLO-OPERATION-NAME"))
        // The mutation's variables must carry the reward id r1.
        assertTrue(claim.body.readUtf8().contains("\"r1\""))
        assertEquals(listOf<AnalyticsEvent2>(InviteClaimButtonTapEvent(InviteClaimType.INVITE_1)), events)
    }
}
