/*
 * Builds an Apollo client for each test that points at a fresh MockWebServer and carries the
 * operation-name interceptor and an in-memory normalized store. The client goes to
 * AllRankingsViewModel with a navigator and tracker that do nothing. Each test queues its
 * responses in the order the view model asks: the first answers the initial load and the second
 * the refresh. awaitLoaded pumps the main looper until uiState is Loaded. The tests then check the
 * parsed rankings, the request header and count, and errorState.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import app.viewmodel2.BaseViewModel2.NetworkState
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.id.SeriesId
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rankings are read through the app's Apollo client (as AppModule builds it) from a
 * local server; a refresh asks the network again, and a failed refresh still leaves the loading
 * state, with a network error to show.
 */
@RunWith(RobolectricTestRunner::class)
class AllRankingsViewModelTest {
    /**
     * Made new in setUp for each test and shut down in tearDown.
     */
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient

    /**
     * A single ranking, ORIGINAL, with one series, 101, by 作者A. The first test queues a copy with
     * the title changed to 作品B, so the refresh's answer can be told apart from the first.
     */
    private val body = """{"data":{"seriesRankings":[{"name":"ORIGINAL","label":"オリジナル","title":"オリジナルランキング",""" +
        """"aggregatedAt":"2026-12-14T15:00:00Z","aggregationSpan":7,"series":{"edges":[""" +
        """{"node":{"__typename":"Series","databaseId":"101","title":"作品A","author":{"name":"作者A"},"supportsTicket":true,""" +
        """"freeEpisodeOr0ptEpisodeCount":3,"shortDescription":"説明","thumbnailUriTemplate":"https://img/{width}x{height}","subThumbnailSquareWithLogo":null}}]},""" +
        """"highlightSeriesIds":["101"]}]}}"""

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // The interceptor adds the X-APOLLO-OPERATION-NAME header that the first test reads from
        // the recorded request.
        client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .addInterceptor(OperationNameInterceptor())
            .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
            .build()
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    /**
     * Nothing here asks for a load. The tests go straight to awaitLoaded, so they expect the view
     * model to fetch as soon as it is built.
     */
    private fun viewModel() = AllRankingsViewModel(
        navigator = object : RankingNavigator() {
            override fun openSeries(seriesId: SeriesId) {}
        },
        eventTracker = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) {}
        },
        apolloClient = client,
        savedStateHandle = SavedStateHandle(),
    )

    /**
     * Tries 250 times, 20 ms apart, and returns the first Loaded state seen; otherwise it throws
     * with the last state. Right after a refresh it could return the earlier Loaded state if
     * uiState has not moved yet. The tests therefore idle the looper after calling refresh.
     */
    private fun awaitLoaded(vm: AllRankingsViewModel): RankingLoadState.Loaded {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            (vm.uiState.value as? RankingLoadState.Loaded)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("never loaded: ${vm.uiState.value}")
    }

    private fun json(s: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(s)

    @Test
    fun loadsRankingsAndRefreshAsksTheNetworkAgain() {
        server.enqueue(json(body))
        // MockWebServer serves queued answers in order, so this one answers the refresh.
        server.enqueue(json(body.replace("作品A", "作品B")))

        val vm = viewModel()
        val first = awaitLoaded(vm).data!!.seriesRankings!!.single()
        assertEquals("ORIGINAL", first.name)
        assertEquals(SeriesId("101"), first.series.edges.single().node.databaseId)
        assertEquals("作者A", first.series.edges.single().node.author.name)
        // takeRequest returns the first request received, which is the initial load.
        assertEquals("AllRankings", server.takeRequest().getHeader("X-APOLLO-OPERATION-NAME"))

        vm.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        val second = awaitLoaded(vm).data!!.seriesRankings!!.single()
        assertEquals("作品B", second.series.edges.single().node.title)
        // One request for the load and one for the refresh: the refresh was not answered from the
        // store.
        assertEquals(2, server.requestCount)
        assertNull(vm.errorState.value)
    }

    @Test
    fun failedRefreshEndsLoadingWithANetworkError() {
        server.enqueue(json(body))
        // The connection is dropped before any response, so the refresh fails at the network.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        val vm = viewModel()
        awaitLoaded(vm)
        vm.refresh()
        shadowOf(Looper.getMainLooper()).idle()
        // The refresh asks the network only, so the cached rankings are not shown again.
        assertNull(awaitLoaded(vm).data)
        // errorState holds a wrapper whose value is the NetworkState, and a dropped connection is
        // reported as Network.
        assertEquals(NetworkState.Network, vm.errorState.value?.value)
    }
}
