package jp.co.jalvozo.cyvezo.feature.purchase

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloServiceImpl
import app.graphql2.withCustomScalarAdapters
import app.navigation3.NavActionIds
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.store
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.Completable
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J74: the unlimited-charge ticket sheet loads its series, and only once the server has enabled
 * the ticket does it go on to the series detail.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralaTecEnableSheetFragmentTest.TestApp::class)
class DralaTecEnableSheetFragmentTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder()
        .serverUrl(server.url("/api/v1/graphql").toString())
        .withCustomScalarAdapters()
        .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        .build()
    private val opened = mutableListOf<Bundle?>()

    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = component
    }

    /** Stands for the fragment destinations of the app's graph; records what is opened. */
    @Navigator.Name("recording")
    inner class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        @Suppress("OVERRIDE_DEPRECATION")
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination {
            if (destination.id == SERIES_DETAIL) opened += args
            return destination
        }
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    private fun enqueue(body: String) {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(body))
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun enablingTheTicketOpensTheSeriesDetail() {
        enqueue("""{"data":{"series":{"id":"S10","databaseId":"10","title":"作品","thumbnailUriTemplate":null,"mylisted":false},""" +
            """"dralaTecEndAt":"2026-12-31T00:00:00+09:00"}}""")
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, DralaTecEnableSheetFragmentInjector {
            override fun inject(bottomSheetfragment: DralaTecEnableSheetFragment) {
                DralaTecEnableSheetFragmentMembersInjector.injectModel(bottomSheetfragment, object : DralaTecEnableSheetViewModel.Factory {
                    override fun create(seriesId: SeriesId, referrer: DralaTecReferrer) = DralaTecEnableSheetViewModel(
                        seriesId, referrer, ApolloServiceImpl(client, client.apolloStore),
                        object : SeriesLoader { override fun fetchSeries(seriesId: SeriesId) = Completable.complete() },
                        object : SeriesReader { override fun fetchSeries(seriesId: SeriesId) = Completable.complete() },
                        Dispatchers.IO,
                        object : EventListener { override fun onEvent(event: AnalyticsEvent2) {} },
                    )
                })
            }
        }
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: androidx.fragment.app.Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
        controller.create().start().resume()
        val sheet = DralaTecEnableSheetFragment().apply {
            arguments = Bundle().apply {
                putParcelable("seriesId", SeriesId("10"))
                putSerializable("referrer", DralaTecReferrer.Home)
            }
        }
        sheet.showNow(activity.supportFragmentManager, "sheet")
        val navController = NavController(activity).apply {
            val recording = RecordingNavigator()
            navigatorProvider.addNavigator(recording)
            graph = NavGraph(navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(recording.createDestination().apply {
                    id = SHEET
                    putAction(NavActionIds.actionDralaTecEnableSheetToSeriesDetail, androidx.navigation.NavAction(SERIES_DETAIL))
                })
                addDestination(recording.createDestination().apply { id = SERIES_DETAIL })
                setStartDestination(SHEET)
            }
        }
        Navigation.setViewNavController(sheet.requireView(), navController)
        // The sheet made its view model in onCreate; the store hands back that same one.
        val viewModel = ViewModelProvider(sheet.viewModelStore, object : ViewModelProvider.Factory {})[DralaTecEnableSheetViewModel::class.java]
        idleUntil { viewModel.state.value.data != null }
        assertEquals("作品", viewModel.state.value.data?.title)
        assertTrue(server.takeRequest().body.readUtf8().contains("query UnlimitedTicketEnableSheet"))

        enqueue("""{"data":{"enableDralaTec":{"series":{"id":"S10","databaseId":"10","ticket":{"isCharged":true,""" +
            """"chargedAt":"2026-12-15T10:00:00+09:00","unlimitedChargeEndAt":"2026-12-31T00:00:00+09:00"}},""" +
            """"userAccount":{"__typename":"UserAccount","databaseId":"u1","dralaTecSeriesList":[]}}}}""")
        viewModel.enableDralaTec()
        idleUntil { opened.isNotEmpty() }

        assertTrue(server.takeRequest().body.readUtf8().contains("mutation EnableDralaTec"))
        assertEquals(1, opened.size)
        assertEquals(SeriesId("10"), opened[0]?.getParcelable<SeriesId>("seriesId"))
    }

    @Test
    fun aRefusedEnableKeepsTheSheetWithTheError() {
        enqueue("""{"data":{"series":{"id":"S10","databaseId":"10","title":"作品","thumbnailUriTemplate":null,"mylisted":false},""" +
            """"dralaTecEndAt":"2026-12-31T00:00:00+09:00"}}""")
        enqueue("""{"errors":[{"message":"not available"}],"data":null}""")
        val viewModel = DralaTecEnableSheetViewModel(
            SeriesId("10"), DralaTecReferrer.SeriesDetail, ApolloServiceImpl(client, client.apolloStore),
            object : SeriesLoader { override fun fetchSeries(seriesId: SeriesId) = Completable.complete() },
            object : SeriesReader { override fun fetchSeries(seriesId: SeriesId) = Completable.complete() },
            Dispatchers.IO,
            object : EventListener { override fun onEvent(event: AnalyticsEvent2) {} },
        )
        idleUntil { viewModel.state.value.data != null }

        viewModel.enableDralaTec()
        idleUntil { viewModel.state.value.error != null }

        assertTrue(viewModel.state.value.error != null)
        assertEquals("作品", viewModel.state.value.data?.title)
    }

    private companion object {
        const val SHEET = 1001
        const val SERIES_DETAIL = 1002
    }
}
