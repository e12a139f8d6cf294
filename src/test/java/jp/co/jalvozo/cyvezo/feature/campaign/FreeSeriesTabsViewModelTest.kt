/*
 * Each test enqueues one JSON answer on a MockWebServer and builds one view model over an
 * ApolloClient pointed at it. It then polls a StateFlow with await while idling the main looper.
 * navigator records opened series ids and URIs in one list, and tracker collects analytics events.
 * Checks cover tab order and selection, dropping genres with zero series, the thumbnail fallback
 * to the logo, null descriptions becoming "", request variables, and banner order and clicks.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import agreement.data.AgreementRepository
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.graphql2.withCustomScalarAdapters
import app.view.UiState
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.flow.StateFlow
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
 * The free-series hub builds its tabs from the Genres query; the all-genres tab, a genre
 * tab and the limited-campaign tab build their contents from AllGenresConents, GenreContents and
 * LimitedCampaign, each read through the app's Apollo client from a local server.
 */
@RunWith(RobolectricTestRunner::class)
class FreeSeriesTabsViewModelTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    /**
     * openSeries and openUri append to the same list, so one assertion shows both which kind of
     * navigation ran and its order; openSeriesDetail records nothing.
     */
    private val navigator = object : CampaignNavigator() {
        val opened = mutableListOf<Any>()
        override fun openSeries(seriesId: SeriesId) { opened += seriesId }
        override fun openSeriesDetail(seriesId: SeriesId) {}
        override fun openUri(uri: Uri) { opened += uri }
    }
    private val events = mutableListOf<AnalyticsEvent2>()
    private val tracker = object : EventListener {
        override fun onEvent(event: AnalyticsEvent2) { events += event }
    }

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
        client.close()
        server.shutdown()
    }

    private fun json(s: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(s)

    /**
     * Up to 250 rounds of idle plus 20 ms sleep, about 5 seconds. It returns the first value
     * meeting done and otherwise throws with the last value seen.
     */
    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(flow.value)) return flow.value
            Thread.sleep(20)
        }
        throw AssertionError("not reached: ${flow.value}")
    }

    private fun node(id: String, title: String, thumb: String?, logo: String?) =
        """{"__typename":"Series","databaseId":"$id","title":"$title","shortDescription":null,"supportsTicket":true,""" +
            """"thumbnailUriTemplate":${thumb?.let { "\"$it\"" }},"subThumbnailHorizontalWithLogo":${logo?.let { "\"$it\"" }},"ticketAvailableEpisodeCount":2}"""

    @Test
    fun hubPutsTheFixedTabsFirstDropsEmptyGenresAndSelectsTheAskedKind() {
        // バトル reports 4 series and 恋愛 0.
        server.enqueue(json("""{"data":{"genres":[{"id":"g1","name":"バトル","series":{"totalCount":4}},""" +
            """{"id":"g2","name":"恋愛","series":{"totalCount":0}}]}}"""))
        val vm = FreeSeriesContainerViewModel(
            apolloClient = client,
            agreementRepository = object : AgreementRepository {
                override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
                override suspend fun checkRequiredAgreement(): String? = null
                override suspend fun recordAgreement(version: String) {}
            },
            selectedTabKind = "campaign",
            savedStateHandle = SavedStateHandle(),
        )

        // Expected order: the fixed FreeVolume, Campaign and AllGenres tabs first, then only g1,
        // since g2's totalCount 0 drops it.
        val tabs = (await(vm.state) { it is LoadState2.Loaded } as LoadState2.Loaded).data
        assertEquals(
            listOf(TabItem.FreeVolumeTab, TabItem.CampaignTab, TabItem.AllGenresTab, TabItem.Genre("g1", "バトル")),
            tabs,
        )
        // selectedTabKind "campaign" selects index 1, where CampaignTab stands.
        assertEquals(1, vm.selectedTabIndex)
    }

    @Test
    fun allGenresDropsEmptyGenresAndFallsBackToTheLogoThumbnail() {
        server.enqueue(json("""{"data":{"genres":[""" +
            """{"__typename":"Genre","id":"g1","name":"バトル","series":{"totalCount":2,"edges":[""" +
            """{"node":${node("1", "作品1", "https://img/1", null)}},{"node":${node("2", "作品2", null, "https://logo/2")}}]}},""" +
            """{"__typename":"Genre","id":"g2","name":"恋愛","series":{"totalCount":0,"edges":[]}}]}}"""))
        val vm = AllGenresViewModel(tracker, client, navigator, SavedStateHandle())

        // Only バトル survives. Series 1 keeps its thumbnail, series 2 has none and takes its logo
        // URL, and the null shortDescription arrives as "".
        val genres = await(vm.genres) { it.data != null }.data!!
        assertEquals(listOf("バトル"), genres.map { it.title })
        assertEquals(listOf("https://img/1", "https://logo/2"), genres.single().seriesList.map { it.thumbnailUriTemplate })
        assertEquals("", genres.single().seriesList.first().shortDescription)

        // The click goes through openSeries, recorded as SeriesId 2 rather than a URI, and logs
        // exactly one event.
        vm.onSeriesClick(SeriesId("2"), "作品2")
        assertEquals(listOf(SeriesId("2")), navigator.opened)
        assertEquals(1, events.size)
    }

    @Test
    fun genreTabShowsTheSeriesOfTheGenreNode() {
        // The genre answer comes under node, and the request body must carry the genre id variable
        // "g1".
        server.enqueue(json("""{"data":{"node":{"__typename":"Genre","id":"g1","name":"バトル","series":{"totalCount":1,"edges":[""" +
            """{"node":${node("7", "作品7", "https://img/7", null)}}]}}}}"""))
        val vm = GenreSeriesViewModel("g1", tracker, client, navigator, SavedStateHandle())

        val genre: UiState<CampaignSeriesList> = await(vm.uiState) { it.data != null }
        assertEquals("バトル", genre.data!!.title)
        assertEquals(listOf(SeriesId("7")), genre.data!!.seriesList.map { it.id })
        assertTrue(genre.data!!.seriesList.single().isTicketAvailable)
        assertTrue(server.takeRequest().body.readUtf8().contains("\"id\":\"g1\""))
    }

    private fun banner(n: Int) =
        """{"__typename":"SeriesBanner","banner":{"databaseId":"b$n","imageUrl":"https://img/b$n","linkUrl":"https://site/c$n"},""" +
            """"series":{"databaseId":"$n","title":"作品$n"}}"""

    @Test
    fun campaignTabPutsTodaysLastBannersFirstAndMarksDailyFreeSerials() {
        // The today-ending lists are one empty, one with banner 1 and one null; among the ongoing
        // lists, only freeAndContinuationBargain holds banner 2.
        server.enqueue(json("""{"data":{"freeAndContinuationBargainEndToday":[],"everyDayFreeSerialEndToday":[${banner(1)}],""" +
            """"topicSeriesBargainEndToday":null,"freeAndContinuationBargain":[${banner(2)}],"everyDayFreeSerial":null,"topicSeriesBargain":null}}"""))
        val vm = CampaignViewModel(tracker, client, navigator, SavedStateHandle())

        val sections = (await(vm.state) { it is GenreState.Loaded } as GenreState.Loaded).data!!
        // Empty and null lists yield no section, so only END_TODAY and
        // FREE_AND_CONTINUATION_BARGAIN remain, in that order.
        assertEquals(listOf(CampaignType.END_TODAY, CampaignType.FREE_AND_CONTINUATION_BARGAIN), sections.map { it.group })
        // Banner 1 came from everyDayFreeSerialEndToday, so it is marked as a free serial.
        assertEquals(listOf(SeriesId("1") to true), sections[0].list.map { it.seriesId to it.isFreeSerial })
        // The bargain section must hold banner 2 followed by banner 1, the today-ending banner
        // after the section's own.
        assertEquals(listOf(SeriesId("2"), SeriesId("1")), sections[1].list.map { it.seriesId })

        val tapped = sections[1].list.first()
        vm.onBannerClick(tapped.linkUrl!!, tapped.seriesId, tapped.seriesTitle)
        assertEquals(listOf<Any>(Uri.parse("https://site/c2")), navigator.opened)
        assertEquals(1, events.size)
    }
}
