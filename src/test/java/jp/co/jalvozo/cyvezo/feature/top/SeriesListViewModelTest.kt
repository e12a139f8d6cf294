/*
 * Builds SeriesListViewModel for the ticket list on an Apollo client that points at a
 * MockWebServer without a normalized cache. The first test feeds one series and checks the request
 * text, the mapped fields, the tap event and navigation. The second cuts the connection and checks
 * that the view model still reaches Loaded with an empty list and reports a network error.
 * awaitLoaded polls getContent() until any Loaded state appears.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.TicketSeriesTapEvent
import app.graphql2.withCustomScalarAdapters
import app.viewmodel2.BaseViewModel2.NetworkState
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The "ticket" vertical list is read with the TicketSeriesList query; a tap is logged as a
 * ticket-series tap and opens the series; a failed load shows an empty list and a network error.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesListViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val opened = mutableListOf<SeriesId>()
    private val events = mutableListOf<AnalyticsEvent2>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        // No normalized store is set, so each query goes straight to the mock server.
        client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .build()
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    /**
     * type = ticket is what makes the view model send TicketSeriesList, as the request-body check
     * confirms.
     */
    private fun viewModel() = SeriesListViewModel(
        type = VerticalSeriesListType.ticket,
        apolloClient = client,
        navigator = object : SeriesNavigator2() {
            override fun openSeries(seriesId: SeriesId) { opened += seriesId }
        },
        eventTracker = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) { events += event }
        },
        savedStateHandle = SavedStateHandle(),
    )

    /**
     * Accepts any Loaded state, including the empty one a failed load produces; gives up after
     * about 5 s.
     */
    private fun awaitLoaded(vm: SeriesListViewModel): VerticalSeriesListState.Loaded {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            (vm.getContent().value as? VerticalSeriesListState.Loaded)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("never loaded: ${vm.getContent().value}")
    }

    @Test
    fun ticketListLoadsAndATapIsLoggedAsATicketSeriesTap() {
        // The response root is ticketAvailableSeriesSlice, holding one series with databaseId 55.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"ticketAvailableSeriesSlice":{"seriesList":[{"__typename":"Series","databaseId":"55",""" +
                """"title":"チケット作品","author":{"name":"作者"},"freeEpisodeOr0ptEpisodeCount":4,"shortDescription":"説明",""" +
                """"supportsTicket":true,"thumbnailUriTemplate":"https://img/55","subThumbnailSquareWithLogo":null}]}}}"""
        ))
        val vm = viewModel()

        val series = awaitLoaded(vm).list.single()
        assertEquals(SeriesId("55"), series.id)
        // The author's name appears on the series model as imprint.name.
        assertEquals("作者", series.imprint.name)
        // takeRequest returns the recorded request; its GraphQL body contains the operation name.
        assertTrue(server.takeRequest().body.readUtf8().contains("TicketSeriesList"))

        // A single click both logs a TicketSeriesTapEvent with the id and title and opens the
        // series through the navigator.
        vm.onSeriesClick(series.id, series.title)
        assertEquals(listOf(TicketSeriesTapEvent(SeriesId("55"), "チケット作品")), events)
        assertEquals(listOf(SeriesId("55")), opened)
    }

    @Test
    fun failedLoadShowsAnEmptyListAndANetworkError() {
        // DISCONNECT_AT_START closes the socket before any response is sent, so the query fails at
        // the network level.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))
        val vm = viewModel()

        assertEquals(emptyList<Any>(), awaitLoaded(vm).list)
        // getErrors() holds a wrapper whose value is NetworkState.Network after the failed fetch.
        assertEquals(NetworkState.Network, vm.getErrors().value?.value)
    }
}
