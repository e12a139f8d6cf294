/*
 * Runs MyListBonusViewModel through a real Apollo service and in-memory cache over a
 * MockWebServer. A listener records events and a tracker ignores screens. json queues the next
 * reply, so each test queues its responses before the call that needs them. mission builds one
 * mission object, and waitFor pumps the main looper until a condition holds.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ReceiveRewardButtonTap
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * The my-list bonus sheet shows the missions from MylistBonus; receiving a reward sends
 * ReceiveMylistMissionReward with the mission's id and logs the tap with its mission type. A user
 * without the mission ends in UserNotQualifiedException (the sheet then closes).
 */
@RunWith(RobolectricTestRunner::class)
class MyListBonusViewModelTest {
    private val server = MockWebServer().apply { start() }
    private val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
    private val service = testApolloService(server, store)
    private val events = mutableListOf<AnalyticsEvent2>()
    private val listener = object : EventListener {
        override fun onEvent(event: AnalyticsEvent2) { events += event }
    }
    private val tracker = object : ScreenTracker {
        override fun trackScreen(screen: ScreenRoute) = Unit
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Enqueues rather than returns, so replies are served in the order they were queued.
     */
    private fun json(body: String) =
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(body))

    /**
     * Each built mission rewards 10 points and has all 3 of 3 actions done; only the id, type and
     * reward state vary.
     */
    private fun mission(id: String, type: String, state: String) =
        """{"__typename":"MylistMission","id":"$id","missionType":"$type","rewardType":"POINT","rewardAmount":10,""" +
            """"rewardState":"$state","requiredActionCount":3,"completedActionCount":3}"""

    /**
     * Gives up silently after five seconds, leaving the assertions that follow to report the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun missionsAreShownAndAReceivedRewardIsSentAndLogged() {
        // Two listed missions, M1 claimable and M2 not achieved, plus the complete mission M9.
        json(
            """{"data":{"userAccount":{"mylistMissionInfo":{"id":"MI1","missions":[""" +
                mission("M1", "VISIT_MYLIST", "CAN_RECEIVE") + "," + mission("M2", "MYLIST_COUNT", "NOT_ACHIEVED") +
                """],"completeMission":""" + mission("M9", "RECEIVED_ALL_REWARD", "NOT_ACHIEVED") + "}}}}"
        )
        val viewModel = MyListBonusViewModel(service, listener, tracker)
        waitFor { viewModel.state.value.data != null }

        val state = viewModel.state.value.data!!
        // Missions keep the server's order, and each one's symbol value is its id.
        assertEquals(listOf("M1", "M2"), state.missions.map { it.symbol.value })
        assertEquals("M9", state.completeMission.symbol.value)
        assertEquals("MylistBonus", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))

        // Queued before receiveReward so that the mutation receives this reply.
        json("""{"data":{"mylistMissionReceiveReward":{"userAccount":{"mylistMissionInfo":null,"pointWallet":null}}}}""")
        viewModel.receiveReward(state.missions[0])
        // Waits for the tap event, and the mutation request is then read from the server's queue.
        waitFor { events.isNotEmpty() }

        val request = server.takeRequest()
        assertEquals("ReceiveMylistMissionReward", request.getHeader("X-APOLLO-OPERATION-NAME"))
        assertTrue(request.body.readUtf8().contains(""""missionId":"M1""""))
        // The event's mission type follows M1's VISIT_MYLIST.
        assertEquals(listOf(ReceiveRewardButtonTap(ReceiveRewardButtonTap.MissionType.VISIT_MYLIST)), events)
    }

    @Test
    fun aUserWithoutTheMissionIsNotQualified() {
        // A null mylistMissionInfo must surface as UserNotQualifiedException in the state's error.
        json("""{"data":{"userAccount":{"mylistMissionInfo":null}}}""")
        val viewModel = MyListBonusViewModel(service, listener, tracker)
        waitFor { viewModel.state.value.error != null }

        assertTrue(viewModel.state.value.error is UserNotQualifiedException)
    }
}
