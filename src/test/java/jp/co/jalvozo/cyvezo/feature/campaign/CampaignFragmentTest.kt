package jp.co.jalvozo.cyvezo.feature.campaign

import android.net.Uri
import android.os.Looper
import android.view.View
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
import app.view.ListSubtitleItem
import com.apollographql.apollo.ApolloClient
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.xwray.groupie.GroupAdapter
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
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
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J17 through the screen: the limited-campaign tab lists its header, one subtitle per campaign
 * group with that group's banners under it, records its screen when resumed, and a banner tap
 * opens the banner's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class CampaignFragmentTest {

    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val opened = mutableListOf<Uri>()
    private val screens = mutableListOf<ScreenRoute>()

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

    private fun banner(n: Int) =
        """{"__typename":"SeriesBanner","banner":{"databaseId":"b$n","imageUrl":"https://img/b$n","linkUrl":"https://site/c$n"},""" +
            """"series":{"databaseId":"$n","title":"作品$n"}}"""

    private fun install(activity: FragmentHostActivity) {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(CampaignViewModel::class.java to Provider<ViewModel> {
                    CampaignViewModel(
                        object : EventListener {
                            override fun onEvent(event: AnalyticsEvent2) = Unit
                        },
                        client,
                        object : CampaignNavigator() {
                            override fun openSeries(seriesId: SeriesId) = Unit
                            override fun openSeriesDetail(seriesId: SeriesId) = Unit
                            override fun openUri(uri: Uri) { opened += uri }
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
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, FreeSeriesComponent,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectFreeSeries(campaignFragment: CampaignFragment) {
                FreeSeriesInjection.injectFreeSeriesPresenter(campaignFragment, object : ScreenTracker {
                    override fun trackScreen(screen: ScreenRoute) { screens += screen }
                })
            }
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(CampaignViewModel::class.java to true), builder)
        }
        activity.install(fragmentComponent)
    }

    @Test
    fun campaignTabListsGroupsWithTheirBannersAndABannerOpensItsLink() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"data":{"freeAndContinuationBargainEndToday":[],"everyDayFreeSerialEndToday":[${banner(1)}],""" +
                """"topicSeriesBargainEndToday":null,"freeAndContinuationBargain":[${banner(2)}],"everyDayFreeSerial":null,"topicSeriesBargain":null}}"""
        ))
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        navHost.navController.graph = navHost.navController.createGraph(startDestination = 1) {
            fragment<CampaignFragment>(1)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val view = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val list = view.requireViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as GroupAdapter<*>
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.itemCount > 1) break
            Thread.sleep(20)
        }

        val rows = (0 until adapter.itemCount).map { adapter.getItem(it) }
        assertEquals(2, rows.filterIsInstance<ListSubtitleItem>().size)
        assertEquals(1, rows.filterIsInstance<CampaignBannerItem>().size)
        assertEquals(2, rows.filterIsInstance<CampaignFreeSerialBannerItem>().size)
        assertEquals(listOf<ScreenRoute>(ScreenRoute.FreeSeriesRoute.CampaignRoute), screens)

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        val bannerPosition = rows.indexOfFirst { it is CampaignBannerItem }
        list.findViewHolderForAdapterPosition(bannerPosition)!!.itemView.performClick()
        assertEquals(listOf(Uri.parse("https://site/c2")), opened)
    }
}
