package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.viewpager2.widget.ViewPager2
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.graphql2.withCustomScalarAdapters
import app.navigation.ZenvelixNavigationHandler
import com.apollographql.apollo.ApolloClient
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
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
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * The magazine tab (J27/J28 host): the latest and free tabs sit over one pager, and the tab the
 * arguments ask for opens first with its page for the requested magazine label.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class ZenvelixFragmentTest {

    private lateinit var server: MockWebServer
    private lateinit var client: ApolloClient
    private val tabState = mutableListOf<ZenvelixViewModel>()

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

    /** One fragment component for the tab and its pages, as DaggerAppComponent joins them. */
    private fun install(activity: FragmentHostActivity) {
        val events = object : EventListener {
            override fun onEvent(event: AnalyticsEvent2) = Unit
        }
        val tracker = object : ScreenTracker {
            override fun trackScreen(screen: ScreenRoute) = Unit
        }
        var handle = SavedStateHandle()
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                mapOf(ZenvelixViewModel::class.java to Provider<ViewModel> { ZenvelixViewModel(handle).also { tabState += it } })
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val builder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(savedStateHandle: SavedStateHandle) = apply { handle = savedStateHandle }
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, ZenvelixComponent,
            ZenvelixLatestMagazineComponent, ZenvelixFreeMagazineComponent, DefaultViewModelFactories.FragmentEntryPoint {
            override fun injectZenvelixFragment(zenvelixFragment: ZenvelixFragment) = Unit
            override fun injectZenvelixLatestMagazineFragment(zenvelixLatestMagazineFragment: ZenvelixLatestMagazineFragment) {
                ZenvelixLatestMagazineInjection.injectAdapter(zenvelixLatestMagazineFragment, object : ZenvelixLatestMagazineViewModel.Factory {
                    override fun create3(magazineDatabaseId: String, savedStateHandle: SavedStateHandle) =
                        ZenvelixLatestMagazineViewModel(ZenvelixNavigationHandler(), client, events, magazineDatabaseId, savedStateHandle)
                })
                ZenvelixLatestMagazineInjection.injectPresenter(zenvelixLatestMagazineFragment, tracker)
            }
            override fun injectZenvelixFreeMagazineFragment(zenvelixFreeMagazineFragment: ZenvelixFreeMagazineFragment) {
                ZenvelixFragmentInjection.injectAdapter(zenvelixFreeMagazineFragment, object : ZenvelixFreeMagazineViewModel.Factory {
                    override fun create2(magazineDatabaseId: String, savedStateHandle: SavedStateHandle) =
                        ZenvelixFreeMagazineViewModel(ZenvelixNavigationHandler(), client, events, magazineDatabaseId, savedStateHandle)
                })
                ZenvelixFragmentInjection.injectPresenter(zenvelixFreeMagazineFragment, tracker)
            }
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(ZenvelixViewModel::class.java to true), builder)
        }
        activity.install(fragmentComponent)
    }

    @Test
    fun requestedFreeTabOpensFirstWithItsPageForTheLabel() {
        repeat(2) {
            server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody("""{"data":{"magazineLabel":null}}"""))
        }
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        navController.setGraph(navController.createGraph(startDestination = 1) {
            fragment<ZenvelixFragment>(1)
        }, bundleOf("magazineDatabaseId" to "ml3", "type" to ZenvelixMagazineType.free))
        shadowOf(Looper.getMainLooper()).idle()

        val tab = navHost.childFragmentManager.primaryNavigationFragment as ZenvelixFragment
        val tabs = tab.requireView().requireViewById<TabLayout>(R.id.textViewSaturday)
        assertEquals(listOf("最新号", "無料バックナンバー"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(1, tabs.selectedTabPosition)
        val pager = tab.requireView().requireViewById<ViewPager2>(R.id.weekDays)
        val page = tab.childFragmentManager.fragments.single { it.isResumed }
        assertTrue(page is ZenvelixFreeMagazineFragment)
        assertEquals("ml3", ZenvelixFreeMagazineFragmentArgs.fromBundle(page.requireArguments()).magazineDatabaseId)
        assertEquals(1, pager.currentItem % 2)
        assertTrue(tabState.single().isSelectedTabWhenInitialized)
    }
}
