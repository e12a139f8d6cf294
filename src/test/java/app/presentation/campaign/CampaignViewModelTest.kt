package app.presentation.campaign

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.ClickSeries
import app.analytics.event.EventListener
import app.analytics3.SchedulerProvider
import app.campaign.FreeSeriesCampaignDetailProvider
import app.campaign.FreeSeriesNextCampaignProvider
import app.di3.GsonProvider
import app.discover.freeseries.FreeSeriesCampaignRepository
import app.network.api.FreeSeriesCampaignApi
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.schedulers.Schedulers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * J19: a free-series campaign is read from REST `free_series_campaign/list`; scrolling on asks for
 * the page after the series already shown and appends it; a series tap opens its volume list by
 * its author and is logged with the campaign title.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    private lateinit var server: MockWebServer
    private val opened = mutableListOf<Pair<SeriesId, AuthorId>>()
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

    private fun page(ids: List<Int>, hasNext: Boolean) = MockResponse().setHeader("Content-Type", "application/json").setBody(
        """{"target":"summer","title":"夏の無料","has_next_page":$hasNext,"next_update_at":null,"series":[""" +
            ids.joinToString(",") {
                """{"id":"$it","title":"作品$it","author":{"id":"a$it","name":"作者$it"},""" +
                    """"thumbnail_uri_template":null,"campaign_episode_count":3}"""
            } + "]}"
    )

    private fun viewModel(): CampaignViewModel {
        val api = Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(FreeSeriesCampaignApi::class.java)
        val repository = FreeSeriesCampaignRepository(api)
        return CampaignViewModel(
            schedulerProvider = object : SchedulerProvider {
                override fun mainThread() = Schedulers.trampoline()
                override fun io() = Schedulers.trampoline()
            },
            loadFreeSeriesCampaigns = FreeSeriesCampaignDetailProvider(repository),
            loadMoreFreeSeriesCampaigns = FreeSeriesNextCampaignProvider(repository),
            eventTracker = object : EventListener {
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
            navigator = object : CampaignNavigator() {
                override fun navigateToVolumeList(seriesId: SeriesId, authorId: AuthorId, order: RequestOrder) {
                    opened += seriesId to authorId
                }
            },
        )
    }

    @Test
    fun campaignPagesOnAndATapOpensTheVolumeList() {
        server.enqueue(page(listOf(1, 2), hasNext = true))
        server.enqueue(page(listOf(3), hasNext = false))
        val vm = viewModel()
        val id = CampaignId("summer")

        vm.loadCampaign(id)
        val first = vm.uiState.value!!
        assertEquals("夏の無料", first.title)
        assertEquals(listOf("作品1", "作品2"), first.series.map { it.title })
        assertEquals("/api/v1/free_series_campaign/list?target=summer", server.takeRequest().path)

        vm.updateCampaign(first)
        vm.loadMoreSeries(id)
        assertEquals("/api/v1/free_series_campaign/list?target=summer&next_to=2", server.takeRequest().path)
        val more = vm.uiState.value!!
        assertEquals(listOf("作品1", "作品2", "作品3"), more.series.map { it.title })
        vm.updateCampaign(more)
        assertFalse(vm.isHasMore)

        vm.onSeriesClicked(more.series[2], more.title)
        assertEquals(listOf(SeriesId("3") to AuthorId("a3")), opened)
        assertEquals(listOf<AnalyticsEvent2>(ClickSeries(SeriesId("3"), "作品3", "夏の無料")), events)
    }
}
