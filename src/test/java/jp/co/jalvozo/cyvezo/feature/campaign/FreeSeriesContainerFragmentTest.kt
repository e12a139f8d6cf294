package jp.co.jalvozo.cyvezo.feature.campaign

import agreement.data.AgreementRepository
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.graphql2.withCustomScalarAdapters
import app.view.FreeCampaignSeriesItem
import com.apollographql.apollo.ApolloClient
import com.google.android.material.tabs.TabLayout
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.xwray.groupie.GroupAdapter
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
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
 * J15 through the screen: the free-series hub builds its tabs from the Genres query and opens on
 * its first tab, the free-volume page, which lists the series of the first campaign target from
 * CampaignFreeSeries under the target chips; a series tap opens that series.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FreeSeriesContainerFragmentTest.TestApp::class)
class FreeSeriesContainerFragmentTest {

    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any =
            object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
                override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
            }
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        override fun generatedComponent(): Any = component
    }

    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val opened = mutableListOf<SeriesId>()
    private val screens = mutableListOf<ScreenRoute>()
    private val tracker = object : ScreenTracker {
        override fun trackScreen(screen: ScreenRoute) { screens += screen }
    }

    private fun series(n: Int) =
        """{"__typename":"Series","databaseId":"$n","title":"作品$n","freeEpisodeOr0ptEpisodeCount":3,"firstVolume":{"thumbnailUriTemplate":null}}"""

    @Before
    fun setUp() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = request.body.readUtf8()
                val json = when {
                    "query Genres" in body -> """{"data":{"genres":[{"id":"g1","name":"バトル","series":{"totalCount":4}}]}}"""
                    "query CampaignFreeSeries" in body ->
                        """{"data":{"cyvezoFreeSeriesCampaignList":[{"seriesSlice":{"totalCount":2,"seriesList":[${series(1)},${series(2)}]},""" +
                            """"target":"BOY","label":"少年"},{"seriesSlice":{"totalCount":1,"seriesList":[${series(3)}]},"target":"GIRL","label":"少女"}]}}"""
                    else -> """{"data":null}"""
                }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(json)
            }
        }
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

    private fun install(activity: HostActivity) {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(VolumeCampaignViewModel::class.java to Provider<ViewModel> {
                    VolumeCampaignViewModel(
                        object : EventListener {
                            override fun onEvent(event: AnalyticsEvent2) = Unit
                        },
                        client,
                        object : CampaignNavigator() {
                            override fun openSeries(seriesId: SeriesId) = Unit
                            override fun openSeriesDetail(seriesId: SeriesId) { opened += seriesId }
                            override fun openUri(uri: Uri) = Unit
                        },
                        SavedStateHandle(),
                    )
                })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val agreements = object : AgreementRepository {
            override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
            override suspend fun checkRequiredAgreement(): String? = null
            override suspend fun recordAgreement(version: String) {}
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, FreeSeriesContainerComponent,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectFreeSeriesContainer(freeSeriesContainerFragment: FreeSeriesContainerFragment) {
                FreeSeriesContainerInjection.injectPresenter(freeSeriesContainerFragment, tracker)
                FreeSeriesContainerInjection.injectContainerPresenter(freeSeriesContainerFragment, AgreementVersionIntentFactory())
                FreeSeriesContainerInjection.injectAdapter(freeSeriesContainerFragment, object : FreeSeriesContainerViewModel.ViewModelFactory {
                    override fun create(savedStateHandle: SavedStateHandle, selectedTabKind: String?) =
                        FreeSeriesContainerViewModel(client, agreements, selectedTabKind, savedStateHandle)
                })
            }
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(VolumeCampaignViewModel::class.java to true), builder)
        }
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
    }

    @Test
    fun hubShowsItsTabsAndTheFreeVolumePageListsTheFirstTargetsSeries() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        navHost.navController.setGraph(
            navHost.navController.createGraph(startDestination = 1) { fragment<FreeSeriesContainerFragment>(1) },
            Bundle(),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val hub = navHost.childFragmentManager.primaryNavigationFragment!!
        val tabs = hub.requireView().requireViewById<TabLayout>(R.id.tabLayout)
        var page: CampaignActivity? = null
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            page = hub.childFragmentManager.fragments.filterIsInstance<CampaignActivity>().firstOrNull()
            val adapter = page?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
            if (tabs.tabCount == 4 && (adapter?.itemCount ?: 0) > 1) break
            Thread.sleep(20)
        }

        assertEquals(listOf("無料巻", "キャンペーン", "すべてのジャンル", "バトル"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(listOf<ScreenRoute>(ScreenRoute.FreeSeriesRoute), screens.distinct())
        val list = page!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as GroupAdapter<*>
        val rows = (0 until adapter.itemCount).map { adapter.getItem(it) }
        assertEquals(listOf(VolumeTypesItem::class, FreeCampaignSeriesItem::class, FreeCampaignSeriesItem::class), rows.map { it::class })

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(SeriesId("2")), opened)
    }
}
