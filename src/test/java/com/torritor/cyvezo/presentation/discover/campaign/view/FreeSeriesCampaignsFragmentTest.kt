package com.torritor.cyvezo.presentation.discover.campaign.view

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics3.SchedulerProvider
import app.campaign.FreeSeriesCampaignDetailProvider
import app.campaign.FreeSeriesNextCampaignProvider
import app.di3.GsonProvider
import app.discover.freeseries.FreeSeriesCampaignRepository
import app.network.api.FreeSeriesCampaignApi
import app.presentation.campaign.CampaignNavigator
import app.presentation.campaign.CampaignViewModel
import com.torritor.cyvezo.R
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import io.reactivex.schedulers.Schedulers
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
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J19 through the screen: the campaign's series are read from REST free_series_campaign/list and
 * listed with title and author, and a tapped series opens its volume list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class FreeSeriesCampaignsFragmentTest {

    private lateinit var server: MockWebServer
    private val opened = mutableListOf<SeriesId>()

    @Before
    fun setUp() {
        server = MockWebServer()
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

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
                override fun onEvent(event: AnalyticsEvent2) = Unit
            },
            navigator = object : CampaignNavigator() {
                override fun navigateToVolumeList(seriesId: SeriesId, authorId: AuthorId, order: RequestOrder) {
                    opened += seriesId
                }
            },
        )
    }

    private fun install(activity: FragmentHostActivity) {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(CampaignViewModel::class.java to Provider<ViewModel> { viewModel() })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, FreeSeriesCampaignsFragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectFreeSeriesCampaignsFragment(freeSeriesCampaignsFragment: FreeSeriesCampaignsFragment) {
                FreeSeriesCampaignsFragmentMembersInjector.injectFragmentField(freeSeriesCampaignsFragment, object : EventListener {
                    override fun onEvent(event: AnalyticsEvent2) = Unit
                })
            }
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(CampaignViewModel::class.java to true), builder)
        }
        activity.install(fragmentComponent)
    }

    @Test
    fun campaignSeriesAreListedAndATapOpensTheVolumeList() {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(
            """{"target":"boy","title":"少年の無料","has_next_page":false,"next_update_at":null,"series":[""" +
                """{"id":"1","title":"作品1","author":{"id":"a1","name":"作者1"},"thumbnail_uri_template":null,"campaign_episode_count":3},""" +
                """{"id":"2","title":"作品2","author":{"id":"a2","name":"作者2"},"thumbnail_uri_template":null,"campaign_episode_count":5}]}"""
        ))
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        navController.setGraph(
            navController.createGraph(startDestination = 1) { fragment<FreeSeriesCampaignsFragment>(1) },
            bundleOf("campaignId" to CampaignId("boy")),
        )
        shadowOf(Looper.getMainLooper()).idle()
        val list = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
            .requireViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)

        assertEquals("/api/v1/free_series_campaign/list?target=boy", server.takeRequest().path)
        // The last page: two series rows and no loading row.
        assertEquals(2, list.adapter!!.itemCount)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("作品1", first.requireViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("作者1", first.requireViewById<TextView>(R.id.author_text).text.toString())

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(listOf(SeriesId("2")), opened)
    }
}
