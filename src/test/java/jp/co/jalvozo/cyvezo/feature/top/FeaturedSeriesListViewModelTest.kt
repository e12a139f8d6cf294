/*
 * Drives FeaturedSeriesListViewModel through ApolloServiceImpl against a MockWebServer that queues
 * one node response. The collection has one highlighted, listed series "1" and one regular,
 * unlisted series "2". Navigation, My List add/remove and analytics are fakes that append to
 * shared lists. The test then checks the logged event and the order in which the navigation and My
 * List calls ran.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Looper
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.SeriesHighlightedCollectionItemTap
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloServiceImpl
import app.graphql2.withCustomScalarAdapters
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A featured collection is watched through ApolloService; tapping one of its highlighted
 * series is logged as a highlighted tap and opens it; the heart removes a listed series from My
 * List and adds an unlisted one.
 */
@RunWith(RobolectricTestRunner::class)
class FeaturedSeriesListViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val calls = mutableListOf<String>()
    private val events = mutableListOf<AnalyticsEvent2>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
            .build()
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    /**
     * JSON for one Series, where n fills the ids and names; for example, series(1, true) gives
     * databaseId "1", title 作品1, author 作者1 and mylisted true.
     */
    private fun series(n: Int, listed: Boolean) =
        """{"__typename":"Series","id":"S$n","databaseId":"$n","title":"作品$n","shortDescription":null,""" +
            """"author":{"id":"A$n","databaseId":"a$n","name":"作者$n"},"mylisted":$listed,"subThumbnailUriTemplate":null,""" +
            """"supportsTicket":false,"freeEpisodeOr0ptEpisodeCount":null,"firstEpisode":null}"""

    @Test
    fun highlightedTapIsLoggedAndTheHeartTogglesMyList() {
        // Only one response is queued, so the single reload("C1") query must be the only request
        // the view model makes before the assertions.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"node":{"__typename":"FeaturedSeriesCollection","id":"C1","title":"特集","description":"説明",""" +
                """"highlightedSeriesList":[${series(1, true)}],"seriesList":[${series(2, false)}]}}}"""
        ))
        val store = client.apolloStore
        val vm = FeaturedSeriesListViewModel(
            apolloService = ApolloServiceImpl(client, store),
            navigator = object : SeriesNavigator() {
                // Records "open" plus the id code; "open 1" below shows the code is the
                // databaseId.
                override fun navigateToSeries(seriesId: SeriesId) { calls += "open ${seriesId.code}" }
            },
            addSeriesToMyList = object : SeriesLoader {
                override fun fetchSeries(seriesId: SeriesId): Completable =
                    Completable.fromAction { calls += "add ${seriesId.code}" }
            },
            removeSeriesFromMyList = object : SeriesReader {
                override fun fetchSeries(seriesId: SeriesId): Completable =
                    Completable.fromAction { calls += "remove ${seriesId.code}" }
            },
            eventTracker = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
        )
        vm.reload("C1")
        // Polls for up to 250 × 20 ms, idling the main looper each time, until the collection data
        // arrives.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.uiStateFlow.value.data != null) break
            Thread.sleep(20)
        }
        val collection = vm.uiStateFlow.value.data!!
        assertEquals("特集", collection.title)

        vm.onSeriesClick("C1", collection.highlightedSeriesList.single()!!)
        // The highlighted tap is logged with series id, title, collection id and the series'
        // listed flag, true here.
        assertEquals(listOf(SeriesHighlightedCollectionItemTap(SeriesId("1"), "作品1", Id("C1"), true)), events)

        // isMyListed = true takes the remove path; false takes the add path.
        vm.toggleMyList(SeriesId("1"), isMyListed = true)
        vm.toggleMyList(SeriesId("2"), isMyListed = false)
        // Runs work posted to the main looper before the recorded calls are checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The order is the navigation from the click first, then the removal of series 1, then the
        // addition of series 2.
        assertEquals(listOf("open 1", "remove 1", "add 2"), calls)
    }
}
