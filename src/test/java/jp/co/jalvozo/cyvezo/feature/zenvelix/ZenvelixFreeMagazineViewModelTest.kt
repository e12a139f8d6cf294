/*
 * Loads one magazine label's free back issues through a real Apollo client pointed at a
 * MockWebServer that returns one canned GraphQL reply. The view model starts its query when it is
 * built, and the test polls its state flow while draining the Robolectric main looper until data
 * arrives. It then checks that the request named the label, and that opening the single free
 * episode passes its id to the navigator and logs one BackNumberEpisodeTap event.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.BackNumberEpisodeTap
import app.analytics.event.EventListener
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The free back numbers of one magazine label are read with ZenvelixFree for that label; a
 * tapped free episode is logged and opened by its id.
 */
@RunWith(RobolectricTestRunner::class)
class ZenvelixFreeMagazineViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    /**
     * Episode ids passed to onEpisodeClick, in call order.
     */
    private val opened = mutableListOf<EpisodeId>()
    /**
     * Every analytics event the view model sends, in order.
     */
    private val events = mutableListOf<AnalyticsEvent2>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
        client = ApolloClient.Builder()
            .serverUrl(server.url("/api/v1/graphql").toString())
            .withCustomScalarAdapters()
            .build()
    }

    @After
    fun tearDown() {
        // The client is closed before the server shuts down.
        client.close()
        server.shutdown()
    }

    @Test
    fun freeBackNumbersLoadForTheLabelAndAnEpisodeOpensByItsId() {
        // A single reply with one free issue that holds one free episode, e-9 of series s-3.
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"magazineLabel":{"__typename":"MagazineLabel","logoImageUrl":null,"title":"週刊誌","publisherId":"p1",""" +
                """"updatePeriodText":"毎週月曜","latestIssue":{"openAt":"2026-12-14T15:00:00Z"},"freeBackIssues":{"edges":[""" +
                """{"node":{"__typename":"Magazine","title":"2026年50号","subtitle":null,"freeEpisodeStartAt":null,"freeEpisodes":[""" +
                """{"__typename":"Episode","databaseId":"e-9","title":"第9話","thumbnailUriTemplate":null,""" +
                """"series":{"__typename":"Series","databaseId":"s-3","title":"連載3","thumbnailUriTemplate":null}}]}}]}}}}"""
        ))
        val vm = ZenvelixFreeMagazineViewModel(
            navigator = object : ZenvelixEventHandler() {
                override fun onSeriesClick(seriesId: SeriesId) {}
                override fun onEpisodeClick(episodeId: EpisodeId) { opened += episodeId }
                override fun onProductClick(product: Product) {}
            },
            apolloClient = client,
            eventTracker = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
            magazineDatabaseId = "label-1",
            savedStateHandle = SavedStateHandle(),
        )

        var state: ZenvelixFreeMagazineState = vm.state.value
        // Polls up to 250 times, sleeping 20 ms between tries, which allows about 5 seconds.
        // Idling the main looper runs the work the view model has posted there, and the loop stops
        // as soon as the state is IsLoaded with data.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            state = vm.state.value
            if ((state as? ZenvelixFreeMagazineState.IsLoaded)?.data != null) break
            Thread.sleep(20)
        }
        // If polling ran out before data arrived, this cast or a !! throws and the test fails.
        val label = (state as ZenvelixFreeMagazineState.IsLoaded).data!!.magazineLabel!!
        assertEquals("週刊誌", label.title)
        // takeRequest returns the first recorded request, the label query, whose body must carry
        // the label id given to the constructor.
        assertTrue(server.takeRequest().body.readUtf8().contains("label-1"))

        // single() also asserts that there is exactly one issue edge and one free episode.
        val episode = label.freeBackIssues.edges.single().node.freeEpisodes.single()
        vm.openEpisode(episode, MagazineLabelId("label-1"), label.title)
        assertEquals(listOf(EpisodeId("e-9")), opened)
        assertTrue(events.single() is BackNumberEpisodeTap)
    }
}
