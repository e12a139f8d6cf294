package jp.co.jalvozo.cyvezo.feature.mypage

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.account.usecase.ViewerStateStream
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.auth.Authentication
import app.billing2.BookRepository
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.domain.usecase.ReadingHistoryUseCase
import app.graphql2.OperationNameInterceptor
import app.graphql2.withCustomScalarAdapters
import app.history.model.ReadingHistoryItem
import app.navigation.SeriesNavigationHandlerAlt
import app.series.featured.FeaturedSeriesBase
import app.view.ListSubtitleItem
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.internal.GeneratedComponentManager
import history.ReadingHistoryBook
import java.time.Instant
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J68: the recommended tab loads MyPageRecommendedList and lists the recommended series under
 * their heading, leaving out the series already in the reading history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class RecommendedFragmentTest {

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = (application as ScreenTestApp).activityComponent()
    }

    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun listsRecommendedSeriesExceptReadOnes() {
        // The first load and the view's refresh may both ask: every request gets the same list.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setHeader("Content-Type", "application/json").setBody(recommendedList("S1", "S2", "S3"))
        }
        val tracked = mutableListOf<ScreenRoute>()
        injectRecommended(server, tracked, readSeries = listOf("S2"))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        val fragment = RecommendedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        val deadline = System.currentTimeMillis() + 10_000
        while (list.adapter!!.itemCount < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val adapter = list.adapter as GroupieAdapter
        assertEquals(3, adapter.itemCount)
        assertTrue(adapter.getItem(0) is ListSubtitleItem)
        // The rows are data classes: their text names the series each one shows.
        assertEquals(listOf("S1", "S3"), (1..2).map {
            adapter.getItem(it).toString().substringAfter("seriesId=SeriesId(code=").substringBefore(")")
        })
        assertEquals(listOf<ScreenRoute>(ScreenRoute.MypageRoute.RecommendedSeriesListRoute), tracked)
    }

    companion object {
        fun recommendedList(vararg codes: String) =
            """{"data":{"recommendedSeriesSlice":{"seriesList":[""" + codes.joinToString(",") { code ->
                """{"__typename":"Series","id":"U2VyaWVz$code","databaseId":"$code","title":"作品$code","author":{"name":"作者"},""" +
                    """"freeEpisodeOr0ptEpisodeCount":3,"shortDescription":null,"supportsTicket":true,"mylisted":false,""" +
                    """"thumbnailUriTemplate":null,"subThumbnailSquareWithLogo":null}"""
            } + """]},"advertisedSeriesList":[]}}"""

        /** Injects the recommended tab as DaggerAppComponent does, with its view model on [server]. */
        fun injectRecommended(server: MockWebServer, tracked: MutableList<ScreenRoute>, readSeries: List<String> = emptyList()) {
            val app = RuntimeEnvironment.getApplication() as ScreenTestApp
            val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
            val client = ApolloClient.Builder().serverUrl(server.url("/api/v1/graphql").toString())
                .withCustomScalarAdapters().addInterceptor(OperationNameInterceptor()).store(store).build()
            val history = object : BookRepository {
                override suspend fun saveBook(book: ReadingHistoryBook) = Unit
                override suspend fun fetchSeriesBooks(seriesId: SeriesId) = emptyList<ReadingHistoryItem>()
                override fun observeBooks(count: Int) = flowOf(readSeries.map {
                    ReadingHistoryItem(EpisodeId("E$it"), SeriesId(it), Instant.EPOCH, null, it, "a", null)
                })
                override suspend fun sync() = Unit
            }
            val previous = app.injectFragment
            app.injectFragment = { fragment ->
                if (fragment is RecommendedFragment) {
                    fragment.screenTracker = object : ScreenTracker {
                        override fun trackScreen(screen: ScreenRoute) { tracked += screen }
                    }
                    fragment.navigator = SeriesNavigationHandlerAlt()
                    fragment.recommendViewModelFactory = object : RecommendedViewModel.RecommendedViewModelFactory {
                        override fun create(navigator: FeaturedSeriesBase, savedStateHandle: SavedStateHandle) =
                            RecommendedViewModel(
                                client,
                                object : ViewerStateStream { override val states = emptyFlow<Authentication>() },
                                ReadingHistoryUseCase(history),
                                object : EventListener { override fun onEvent(event: AnalyticsEvent2) = Unit },
                                navigator,
                                savedStateHandle,
                            )
                    }
                } else {
                    previous(fragment)
                }
            }
        }
    }
}
