/*
 * Tests the trial start view model through a real Apollo service, with an in-memory store, against
 * a MockWebServer. A new server is started before each test and shut down after it, and
 * viewModel() records every analytics event into events. awaitMain idles the Robolectric main
 * looper until a condition holds. This is needed because errors are collected on Dispatchers.Main,
 * which runs only while that looper is idled.
 */
package jp.co.jalvozo.cyvezo.feature.premium

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.MagazineTrialStartButtonEvent
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/** Starting the free trial through ApolloService against a local server. */
@RunWith(RobolectricTestRunner::class)
class PremiumTrialStartViewModelTest {
    private lateinit var server: MockWebServer
    private val events = mutableListOf<AnalyticsEvent2>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun viewModel(): PremiumTrialStartViewModel {
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        return PremiumTrialStartViewModel(testApolloService(server, store), object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) {
                events += event
            }
        })
    }

    /**
     * Checks the condition after each main looper idle, sleeping 10 ms between tries, and throws
     * AssertionError after five seconds instead of returning silently.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    @Test
    fun aRefusedTrialEndsLoadingAndReportsTheErrorOnceForTwoTaps() {
        // A GraphQL answer with null data and a single error, which the test treats as a refused
        // trial.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":null,"errors":[{"message":"not eligible"}]}""")
        )
        val viewModel = viewModel()
        val errors = mutableListOf<Throwable>()
        // Collected on Dispatchers.Main, so nothing is added unless awaitMain idles the main
        // looper.
        CoroutineScope(Dispatchers.Main).launch { viewModel.errors.collect { errors += it } }

        viewModel.startTrial()
        viewModel.startTrial() // ignored: the first request is still running
        awaitMain { errors.isNotEmpty() }

        // After the failure, loading is off and the error stays in uiState, in addition to the one
        // emission on errors.
        assertFalse(viewModel.uiState.value.isLoading)
        assertNotNull(viewModel.uiState.value.error)
        // Two taps produce one request and one error, yet both taps are tracked, so events holds
        // MagazineTrialStartButtonEvent twice.
        assertEquals(1, server.requestCount)
        assertEquals(1, errors.size)
        assertEquals(listOf<AnalyticsEvent2>(MagazineTrialStartButtonEvent, MagazineTrialStartButtonEvent), events)
    }
}
