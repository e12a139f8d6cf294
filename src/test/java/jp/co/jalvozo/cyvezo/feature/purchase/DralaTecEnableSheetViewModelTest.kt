/*
 * Tests the unlimited-charge sheet view model through a real Apollo service against a
 * MockWebServer, with stub my-list loaders and an analytics listener that record what they
 * receive. Each test gets a new server in setUp. The view model loads without any explicit call,
 * so tests enqueue sheetBody before creating it, and awaitMain idles the main looper until the
 * expected state appears. One test covers loading and then adding to my list; the other covers a
 * refused enable that keeps the loaded data.
 */
package jp.co.jalvozo.cyvezo.feature.purchase

import app.analytics.event.AddMyListButtonTapped2
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EnableUnlimitedChargeSheet
import app.analytics.event.EventListener
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * The unlimited-ticket sheet loading through ApolloService from a local server, then
 * enabling and adding to my list.
 */
@RunWith(RobolectricTestRunner::class)
class DralaTecEnableSheetViewModelTest {
    private lateinit var server: MockWebServer
    private val events = mutableListOf<AnalyticsEvent2>()
    /**
     * Every seriesId passed to the add stub, used to check that the add reaches it exactly once.
     */
    private val myListCalls = mutableListOf<SeriesId>()

    /**
     * The sheet query's answer: series s-1 titled テスト作品, not yet mylisted, plus a dralaTecEndAt
     * time with an offset whose year the test asserts.
     */
    private val sheetBody = """{"data":{"series":{"id":"U2VyaWVzOjE=","databaseId":"s-1",""" +
        """"title":"テスト作品","thumbnailUriTemplate":null,"mylisted":false},""" +
        """"dralaTecEndAt":"2026-12-31T23:59:00+09:00"}}"""

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun viewModel(): DralaTecEnableSheetViewModel {
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        // The add stub records its id and the remove stub completes at once; the add parameter is
        // typed SeriesLoader and the remove parameter SeriesReader.
        return DralaTecEnableSheetViewModel(
            seriesId = SeriesId("s-1"),
            referrer = DralaTecReferrer.SeriesDetail,
            apolloService = testApolloService(server, store),
            addSeriesToMyList = object : SeriesLoader {
                override fun fetchSeries(seriesId: SeriesId): Completable =
                    Completable.fromAction { myListCalls += seriesId }
            },
            removeSeriesFromMyList = object : SeriesReader {
                override fun fetchSeries(seriesId: SeriesId): Completable = Completable.complete()
            },
            defaultDispatcher = Dispatchers.Default,
            eventTracker = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) {
                    events += event
                }
            },
        )
    }

    /**
     * Checks the condition after each main looper idle, sleeping 10 ms between tries, and throws
     * after five seconds.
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
    fun loadsTheSheetThenAddsToMyList() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(sheetBody))
        val viewModel = viewModel()
        awaitMain { viewModel.state.value.data != null }

        val data = viewModel.state.value.data!!
        assertEquals("テスト作品", data.title)
        assertFalse(data.mylisted)
        // dralaTecEndAt is read through .year, so the view model holds it as a parsed date-time
        // rather than text.
        assertEquals(2026, data.dralaTecEndAt.year)
        // The query's request body carries seriesId s-1, taken from the view model's seriesId
        // argument.
        assertTrue(server.takeRequest().body.readUtf8().contains("\"seriesId\":\"s-1\""))

        // The add goes through the stub; data.mylisted then turns true and exactly one
        // AddMyListButtonTapped2 is tracked.
        viewModel.addSeriesToMyList()
        awaitMain { viewModel.state.value.data?.mylisted == true }
        assertEquals(listOf(SeriesId("s-1")), myListCalls)
        assertTrue(events.single() is AddMyListButtonTapped2)
    }

    @Test
    fun aRefusedEnableIsShownAsAnErrorAndNotTracked() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(sheetBody))
        // The second answer, for the enable call: a GraphQL error with null data.
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":null,"errors":[{"message":"TICKET_NOT_CHARGED"}]}""")
        )
        val viewModel = viewModel()
        awaitMain { viewModel.state.value.data != null }

        viewModel.enableDralaTec()
        awaitMain { viewModel.state.value.error != null }
        // The failed enable sets error but keeps the loaded data, and no
        // EnableUnlimitedChargeSheet event is tracked.
        assertNotNull(viewModel.state.value.data)
        assertTrue(events.none { it is EnableUnlimitedChargeSheet })

        // clearError takes effect at once, since the assert follows without waiting.
        viewModel.clearError()
        assertEquals(null, viewModel.state.value.error)
    }
}
