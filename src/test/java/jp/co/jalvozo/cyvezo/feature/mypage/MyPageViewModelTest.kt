/*
 * Tests the my page view model against a MockWebServer that answers its GraphQL query, with stubs
 * for viewer state, sync status, analytics and agreement. Each test builds a new view model
 * through viewModel(), which wires an in-memory Apollo store and the shared preferences
 * repository. idleUntil then drains the Robolectric main looper until the expected state arrives.
 * One test checks the loaded wallet, the badge count and the re-agreement event; the other checks
 * how the first tab is chosen from preferences.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import agreement.data.AgreementRepository
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.account.usecase.ViewerStateStream
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.auth.Authentication
import app.billing2.SyncStatus
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.mypage.MyPageTab
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import java.time.Instant
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.testApolloService

/** The my page hub loads the point wallet and sign-up bonus (GraphQL MyPage), asks for re-agreement, and picks its first tab. */
@RunWith(RobolectricTestRunner::class)
class MyPageViewModelTest {
    /**
     * Started at construction so its URL exists before viewModel() builds the Apollo service;
     * tearDown shuts it down after each test.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * Backed by real shared preferences under the Robolectric application, so values the test sets
     * (firstLaunchedAt) and values the view model stores (saveLastShownTab) are read back from the
     * same store.
     */
    private val prefs = PreferencesRepositoryImpl(
        RuntimeEnvironment.getApplication().getSharedPreferences("test_prefs", Context.MODE_PRIVATE),
    )

    @After
    fun tearDown() = server.shutdown()

    /**
     * The stubs return fixed values: no authentication states, sync ready but never active or
     * failed, analytics events dropped, and both agreement checks report version "3" as required.
     */
    private fun viewModel() = MyPageViewModel(
        testApolloService(server, ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())),
        object : ViewerStateStream {
            override val states = emptyFlow<Authentication>()
        },
        prefs,
        object : SyncStatus {
            override suspend fun reset() = Unit
            override suspend fun start() = Unit
            override suspend fun stop() = Unit
            override fun observeActive() = flowOf(false)
            override fun observeFailed() = flowOf(false)
            override fun observeReady() = flowOf(true)
        },
        object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) = Unit
        },
        EventMeta(),
        object : AgreementRepository {
            // "3" is the version the re-agreement event is expected to carry.
            override suspend fun checkRequiredAgreementIfLoggedIn(): String? = "3"
            override suspend fun checkRequiredAgreement(): String? = "3"
            override suspend fun recordAgreement(version: String) = Unit
        },
        SavedStateHandle(),
    )

    /**
     * Polls done() for up to ten seconds, idling the main looper and sleeping 20 ms between
     * checks, so work posted from background threads can reach the main thread; on timeout it
     * returns silently and the asserts that follow fail.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun loadsWalletAndBonusAndAsksForReAgreement() {
        // signUpBonusPointForApp 300 is expected as the badge count, and pointWallet total 120
        // (paid 100 + free 20) as the loaded wallet.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"signUpBonusPointForApp":300,"pointWallet":{"__typename":"PointWallet",""" +
                    """"total":120,"paid":100,"free":20,"nextExpires":20,"nextExpiresAt":null},""" +
                    """"mylistMissionInfo":{"id":"M1","visitorCanChallengeMission":true}}}}"""
            )
        )
        val viewModel = viewModel()
        val badges = mutableListOf<Int>()
        // badgeCount is shared lazily, so it counts only while collected, as the fragment does.
        val job = MainScope().launch { viewModel.badgeCount.collect { badges += it } }
        // Both conditions must hold, so the loop ends only once the state and the badge have each
        // arrived.
        idleUntil { viewModel.state.value is PageState.Loaded && badges.lastOrNull() == 300 }
        job.cancel()

        val data = viewModel.state.value.loadedDataOf
        assertEquals(120, data?.userAccount?.pointWallet?.total)
        assertEquals(true, data?.userAccount?.mylistMissionInfo?.visitorCanChallengeMission)
        assertEquals(300, badges.last())

        // onScreenShown triggers the agreement check; its result is read through
        // requiredAgreement.value?.value, a wrapper around the MyPageEvent.
        viewModel.onScreenShown()
        idleUntil { viewModel.requiredAgreement.value != null }
        assertEquals(MyPageEvent.RequireReAgreement("3"), viewModel.requiredAgreement.value?.value)
    }

    @Test
    fun firstTabFollowsSavedTabThenFirstLaunchDate() {
        // The page query gets a 500 here, and this test reads only preferences.
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = viewModel()
        prefs.firstLaunchedAt = Instant.parse("2021-04-26T00:59:59Z") // 09:59:59 in Tokyo, before the cutoff
        // Before the cutoff the first tab is MyList; one second later, at 01:00:00Z (10:00 in
        // Tokyo), it becomes Recommend.
        assertEquals(MyPageTab.MyList, viewModel.getInitialTab())
        prefs.firstLaunchedAt = Instant.parse("2021-04-26T01:00:00Z")
        assertEquals(MyPageTab.Recommend, viewModel.getInitialTab())
        // A saved tab takes precedence over the first-launch rule: firstLaunchedAt is still after
        // the cutoff, yet Purchased is returned.
        viewModel.saveLastShownTab(MyPageTab.Purchased)
        assertEquals(MyPageTab.Purchased, viewModel.getInitialTab())
    }
}
