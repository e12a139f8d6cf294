/*
 * Builds CyroZa on a real Apollo client backed by a MockWebServer whose dispatcher answers by
 * query text. The TopUncachable query gets one rewarded-ad banner and a user account carrying the
 * daily-ticket flag. Every other request gets the banner groups, with one top banner, plus empty
 * sections. awaitLoaded polls uiState until it is Loaded with cachable data. The tests then check
 * that rewardBanners depends on the flag, and how clicks are routed: the daily-ticket banner calls
 * the ad-loading lambda, and other banners go to TopActions.onBannerClick.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import org.robolectric.RuntimeEnvironment
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.EventLogger
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.viewmodel.Episode
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.testApolloService

/**
 * Home feed: the home view model watches the cachable banner groups and the uncachable query;
 * the rewarded-ad banners count only while today's ticket reward is available; a banner whose link
 * is the daily-ticket path loads a rewarded ad, any other banner link is opened by the navigator.
 */
@RunWith(RobolectricTestRunner::class)
class CyroZaTest {
    /**
     * One server per test instance; each test sets its dispatcher and starts it, and tearDown
     * shuts it down.
     */
    private val server = MockWebServer()
    /**
     * Banners handed to TopActions.onBannerClick, in click order; an empty list means no
     * navigation happened.
     */
    private val openedBanners = mutableListOf<Episode>()
    private val events = mutableListOf<AnalyticsEvent2>()

    @After
    fun tearDown() = server.shutdown()

    private fun banner(id: String, link: String, group: String) =
        """{"__typename":"ImageBanner","databaseId":"$id","alt":"バナー$id","imageUrl":"https://img/$id",""" +
            """"linkUrl":"$link","groupName":"$group","destination":null,"fileType":"IMAGE"}"""

    /** The home's other sections, empty: lists the server always answers, and null objects. */
    private val NO_SECTIONS = listOf("advertisedSeriesList", "seriesRankings", "weeklyMagazineGroups", "womenMagazineGroups",
        "monthlyMagazineGroups").joinToString(",") { "\"$it\":[]" } + "," +
        listOf("pointGettable", "serialsDaily", "ticketAvailableSeriesSlice", "cyvezoFreeSeriesCampaignList", "finishedSeriesList")
            .joinToString(",") { "\"$it\":null" }

    /**
     * A dispatcher is used instead of queued responses because the view model sends two home
     * queries in no fixed order; each request is answered by its content, however often it comes.
     */
    private fun serve(ticketAvailable: Boolean) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Reading the body consumes it, so it is read once into a local and reused for the
                // check.
                val body = request.body.readUtf8()
                // The query is recognised by the text "query TopUncachable" in the GraphQL request
                // body; anything else is treated as the cachable home query.
                val data = if (body.contains("query TopUncachable")) {
                    """{"rewardedAdBanners":[${banner("6501", "cyvezo://app/rewarded_ad/daily_ticket", "rewarded_ad_app")}],""" +
                        """"userAccount":{"__typename":"UserAccount","databaseId":"u1",""" +
                        """"isDailyTicketRewardAvailable":$ticketAvailable,"isFirstBenefitAvailable":false}}"""
                } else {
                    val groups = listOf("topBanners", "campaignBanners", "premiumBanners", "rewardPeriodBanners",
                        "pickupBanners", "featureBanners", "eventBanners", "rewardBannerList", "rewardAdList")
                    // Prefix "{" and postfix ",$NO_SECTIONS}" wrap the groups, giving
                    // {"topBanners":[...],"campaignBanners":[],…,"rewardAdList":[],"advertisedSeriesList":[],…,"finishedSeriesList":null};
                    // only topBanners holds a banner.
                    groups.joinToString(",", "{", ",$NO_SECTIONS}") {
                        if (it == "topBanners") "\"$it\":[${banner("7001", "https://site.example/news", "top_app")}]"
                        else "\"$it\":[]"
                    }
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":$data}""")
            }
        }
    }

    /**
     * Each call makes a fresh ApolloStore with a 1 MiB memory cache, so cached home data does not
     * leak between tests.
     */
    private fun viewModel(): CyroZa {
        val app = RuntimeEnvironment.getApplication()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        return CyroZa(
            testApolloService(server, store),
            PreferencesRepositoryImpl(app.getSharedPreferences("home_test", Context.MODE_PRIVATE)),
            object : TopActions() {
                override fun onSeriesLongClick(seriesId: SeriesId) = Unit
                override fun onSeriesClick(seriesId: SeriesId) = Unit
                // onBannerClick is the only recording action; every other TopActions callback is a
                // no-op.
                override fun onBannerClick(banner: Episode) { openedBanners += banner }
                override fun onZenvelixMagazineClick(magazineDatabaseId: String, type: ZenvelixMagazineType) = Unit
                override fun onEpisodeClick(episodeId: EpisodeId) = Unit
                override fun onEpisodeReadClick(episodeId: EpisodeId) = Unit
                override fun onNoticeClick(id: String) = Unit
                override fun onFreeSerialOpenPageClick(type: FreeSerialOpenPageType) = Unit
                override fun onCampaignClick(campaignId: CampaignId) = Unit
                override fun onRankingMoreClick(rankingId: RankingId?) = Unit
                override fun onSeriesDetailClick(seriesId: SeriesId) = Unit
                override fun onVerticalSeriesListClick(type: VerticalSeriesListType) = Unit
            },
            object : EventListener {
                // Collects every analytics event, so the test can count one per banner click.
                override fun onEvent(event: AnalyticsEvent2) { events += event }
            },
            object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) = Unit
            },
            object : EventLogger {
                override fun sendEvent(eventName: String) = Unit
            },
            SavedStateHandle(),
        )
    }

    /**
     * Polls up to 250 times with 20 ms sleeps, about 5 s, idling the main looper so posted state
     * updates run. A Loaded state without cachableData is skipped.
     */
    private fun awaitLoaded(vm: CyroZa): BannerState.Loaded {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            (vm.uiState.value as? BannerState.Loaded)?.takeIf { it.cachableData != null }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("never loaded: ${vm.uiState.value}")
    }

    @Test
    fun homeLoadsBannersAndTheDailyTicketBannerLoadsARewardedAd() {
        serve(ticketAvailable = true)
        // Started after serve() so the dispatcher is in place before the view model sends its
        // first request.
        server.start()
        val vm = viewModel()

        val loaded = awaitLoaded(vm)
        val top = loaded.cachableData!!.topBanners!!.single()
        assertEquals("https://site.example/news", top.thumbnailUrl)
        // With ticketAvailable = true, the single rewarded-ad banner "6501" passes through to
        // rewardBanners.
        val reward = loaded.rewardBanners.single()
        assertEquals("6501", reward.id)

        var adsLoaded = 0
        // The lambda stands in for loading a rewarded ad; the daily-ticket link calls it once and
        // leaves openedBanners empty.
        vm.onTopBannerClicked(reward) { adsLoaded++ }
        assertEquals(1, adsLoaded)
        assertTrue(openedBanners.isEmpty())

        // The top banner's web link goes to the navigator instead, so the ad counter stays at 1.
        vm.onTopBannerClicked(top) { adsLoaded++ }
        assertEquals(1, adsLoaded)
        assertEquals(listOf<Episode>(top), openedBanners)
        // Each of the two clicks emitted one analytics event, whichever path it took.
        assertEquals(2, events.size)
    }

    @Test
    fun rewardedAdBannersAreLeftOutWhenTheDailyTicketIsNotAvailable() {
        serve(ticketAvailable = false)
        server.start()

        val loaded = awaitLoaded(viewModel())

        // The raw uncachable data still holds the banner; only the derived rewardBanners drops it
        // when the ticket reward is unavailable.
        assertEquals(1, loaded.uncachableData!!.rewardedAdBanners!!.size)
        assertTrue(loaded.rewardBanners.isEmpty())
    }
}
