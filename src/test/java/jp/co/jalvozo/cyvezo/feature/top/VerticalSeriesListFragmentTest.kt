package jp.co.jalvozo.cyvezo.feature.top

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J12 through the screen: the fragment is injected through its Hilt base, builds its view model
 * for the list type in its arguments (the recommended list runs the RecommendSeriesList query),
 * and records the recommended-list screen when resumed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VerticalSeriesListFragmentTest.TestApp::class)
class VerticalSeriesListFragmentTest {
    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val screens = mutableListOf<ScreenRoute>()

    /** Stands where the app's component answers Hilt's fragment context flag (not set). */
    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any =
            object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
                override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
            }
    }

    /** Stands where the app's activity component gives fragments their component. */
    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var fragmentComponent: Any

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any =
            object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build() = fragmentComponent as FragmentComponent
                }
            }
    }

    inner class TestComponent : FragmentComponent, VerticalSeriesListFragmentInjector {
        override fun injectVerticalSeriesListFragment(verticalSeriesListFragment: VerticalSeriesListFragment) {
            VerticalSeriesListInjections.setViewModelFactory(verticalSeriesListFragment, object : ScreenTracker {
                override fun trackScreen(screen: ScreenRoute) { screens += screen }
            })
            VerticalSeriesListInjections.setPresenterFactory(verticalSeriesListFragment) { type, handle ->
                SeriesListViewModel(
                    type, client, object : SeriesNavigator2() {
                        override fun openSeries(seriesId: SeriesId) = Unit
                    },
                    object : EventListener {
                        override fun onEvent(event: AnalyticsEvent2) = Unit
                    },
                    handle,
                )
            }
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
    fun recommendedListScreenLoadsItsQueryAndIsTracked() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"recommendedSeriesSlice":{"seriesList":[{"__typename":"Series","databaseId":"55",""" +
                """"title":"おすすめ作品","author":{"name":"作者"},"freeEpisodeOr0ptEpisodeCount":4,"shortDescription":"説明",""" +
                """"supportsTicket":true,"thumbnailUriTemplate":"https://img/55","subThumbnailSquareWithLogo":null}]}}}"""
        ))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.fragmentComponent = TestComponent()
        val navHost = NavHostFragment()
        val fragment = VerticalSeriesListFragment().apply {
            arguments = bundleOf("type" to VerticalSeriesListType.recommended)
        }
        activity.supportFragmentManager.beginTransaction()
            .add(navHost, "nav")
            .setPrimaryNavigationFragment(navHost)
            .add(android.R.id.content, fragment)
            .commitNow()

        val viewModel = ViewModelProvider(fragment.viewModelStore, object : ViewModelProvider.Factory {})
            .get(SeriesListViewModel::class.java)
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.getContent().value is VerticalSeriesListState.Loaded) break
            Thread.sleep(20)
        }

        val loaded = viewModel.getContent().value as VerticalSeriesListState.Loaded
        assertEquals(listOf("おすすめ作品"), loaded.list.map { it.title })
        assertTrue(server.takeRequest().body.readUtf8().contains("RecommendSeriesList"))
        assertEquals(listOf("home/recommended_series_list"), screens.map { it.path })
    }
}
