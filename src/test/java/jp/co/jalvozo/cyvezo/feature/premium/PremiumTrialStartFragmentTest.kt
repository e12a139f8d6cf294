package jp.co.jalvozo.cyvezo.feature.premium

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.graphql2.ApolloServiceImpl
import app.graphql2.withCustomScalarAdapters
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo.cache.normalized.apolloStore
import com.apollographql.apollo.cache.normalized.store
import dagger.hilt.android.ViewModelLifecycle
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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.navigation.TabNavigator

/**
 * J79: the trial start screen, wired as the app's component wires it (a TabNavigator, a
 * ScreenTracker, the view model over the GraphQL client), starts the trial and moves to the
 * Premium tab only once the server has accepted it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PremiumTrialStartFragmentTest.TestApp::class)
class PremiumTrialStartFragmentTest {
    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder()
        .serverUrl(server.url("/api/v1/graphql").toString())
        .withCustomScalarAdapters()
        .store(ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver()))
        .build()
    private val navigations = mutableListOf<Pair<TabNavigator.TabType, Boolean>>()
    private val screens = mutableListOf<ScreenRoute>()

    class TestApp : Application(), GeneratedComponentManager<Any> {
        override fun generatedComponent(): Any = object : FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    class HostActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
        lateinit var component: Any
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
        override fun generatedComponent(): Any = component
    }

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    private fun startScreen(): Pair<HostActivity, PremiumTrialStartFragment> {
        val viewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(
                PremiumTrialStartViewModel::class.java to Provider<ViewModel> {
                    PremiumTrialStartViewModel(ApolloServiceImpl(client, client.apolloStore), object : EventListener {
                        override fun onEvent(event: AnalyticsEvent2) {}
                    })
                }
            )
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
        val viewModels = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = viewModelComponent
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent, PremiumTrialStartFragmentInjector,
            DefaultViewModelFactories.FragmentEntryPoint {
            override fun inject(galreNexTrialFragment: PremiumTrialStartFragment) {
                PremiumTrialStartFieldInjector.setTrialLoader(galreNexTrialFragment, object : TabNavigator {
                    override fun navigateToTab(fragment: Fragment, tab: TabNavigator.TabType, clearTask: Boolean) {
                        navigations += tab to clearTask
                    }
                })
                PremiumTrialStartFieldInjector.setPresenter(galreNexTrialFragment, object : ScreenTracker {
                    override fun trackScreen(screen: ScreenRoute) {
                        screens += screen
                    }
                })
            }
            override fun getHiltInternalFactoryFactory() = DefaultViewModelFactories_InternalFactoryFactory_Factory
                .newInstance(mapOf<Class<*>, Boolean>(PremiumTrialStartViewModel::class.java to true), viewModels)
        }
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val activity = controller.get()
        activity.component = object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build(): FragmentComponent = fragmentComponent
            }
        }
        controller.create().start()
        val fragment = PremiumTrialStartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Visible, so the screen's ComposeView is attached to a window and composes.
        controller.resume().visible()
        return activity to fragment
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 250) {
            // Compose runs its effects on frames, so the clock moves a frame at a time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun enqueue(body: String) {
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json").setBody(body))
    }

    @Test
    fun acceptedTrialMovesToThePremiumTab() {
        enqueue("""{"data":{"startPremiumTrialPromotion":{"userAccount":{"__typename":"UserAccount","premiumTrialPromotionInfo":null}}}}""")
        val (_, fragment) = startScreen()
        assertEquals(listOf<ScreenRoute>(ScreenRoute.MagazineTrialModal), screens)
        val viewModel = ViewModelProvider(fragment)[PremiumTrialStartViewModel::class.java]

        viewModel.startTrial()
        idleUntil { navigations.isNotEmpty() }

        assertTrue(server.takeRequest().body.readUtf8().contains("mutation StartPremiumTrialPromotion"))
        assertEquals(listOf(TabNavigator.TabType.Premium to true), navigations)
    }

    @Test
    fun refusedTrialStaysOnTheScreenWithTheError() {
        enqueue("""{"errors":[{"message":"already used","extensions":{"code":"ALREADY_USED"}}],"data":null}""")
        val (_, fragment) = startScreen()
        val viewModel = ViewModelProvider(fragment)[PremiumTrialStartViewModel::class.java]

        viewModel.startTrial()
        idleUntil { viewModel.uiState.value.error != null }

        assertNotNull(viewModel.uiState.value.error)
        assertTrue(navigations.isEmpty())
        assertTrue(!viewModel.uiState.value.isLoading)
    }
}
