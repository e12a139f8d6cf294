package jp.co.jalvozo.cyvezo.feature.ranking

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics.event.TrackingEvent
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.android.components.FragmentComponent
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.feature.top.VerticalSeriesListFragmentTest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J13 through a ranking page: the page shares its parent's rankings view model, shows the ranking
 * whose name is its argument, and records that ranking's label as the screen once loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VerticalSeriesListFragmentTest.TestApp::class)
class RankingFragmentTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val screens = mutableListOf<ScreenRoute>()

    /** Stands for AllRankingsFragment as the owner of the shared view model. */
    class Parent(private val create: () -> ViewModel) : Fragment() {
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
            }
    }

    inner class TestComponent : FragmentComponent, RankingFragmentInjector {
        override fun inject(fragment: RankingFragment) {
            RankingFragmentMembersInjector.injectFactory(fragment, object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { screens += screen }
            })
        }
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

    @Test
    fun pageTracksTheLabelOfItsRankingOnceLoaded() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"seriesRankings":[""" +
                """{"name":"WEEKLY","label":"週間","title":"週間ランキング","aggregatedAt":"2026-12-14T15:00:00Z",""" +
                """"aggregationSpan":7,"series":{"edges":[]},"highlightSeriesIds":null},""" +
                """{"name":"ORIGINAL","label":"オリジナル","title":"オリジナルランキング","aggregatedAt":"2026-12-14T15:00:00Z",""" +
                """"aggregationSpan":7,"series":{"edges":[{"node":{"__typename":"Series","databaseId":"101","title":"作品A",""" +
                """"author":{"name":"作者A"},"supportsTicket":true,"freeEpisodeOr0ptEpisodeCount":3,"shortDescription":"説明",""" +
                """"thumbnailUriTemplate":"https://img/{width}x{height}","subThumbnailSquareWithLogo":null}}]},""" +
                """"highlightSeriesIds":["101"]}]}}"""
        ))
        val activity = Robolectric.buildActivity(VerticalSeriesListFragmentTest.HostActivity::class.java).setup().get()
        activity.fragmentComponent = TestComponent()
        val parent = Parent {
            AllRankingsViewModel(
                navigator = object : RankingNavigator() {
                    override fun openSeries(seriesId: SeriesId) {}
                },
                eventTracker = object : EventListener {
                    override fun onEvent(event: AnalyticsEvent2) {}
                },
                apolloClient = client,
                savedStateHandle = SavedStateHandle(),
            )
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        val page = RankingFragment().apply { arguments = RankingFragmentArgs(RankingId("ORIGINAL")).toBundle() }
        parent.childFragmentManager.beginTransaction().add(page, "page").commitNow()

        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screens.isNotEmpty()) break
            Thread.sleep(20)
        }

        val screen = screens.single()
        assertEquals("home/ranking", screen.path)
        assertEquals("オリジナル", (screen as TrackingEvent).toParams()["ranking_title"])
    }
}
