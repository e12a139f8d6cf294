package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import agreement.data.AgreementRepository
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavType
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.DayOfWeekSerial
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.graphql2.withCustomScalarAdapters
import app.navigation.FreeLatestEpisodeNavigatorImpl
import com.apollographql.apollo.ApolloClient
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import java.time.DayOfWeek
import java.time.Duration
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.feature.agreement.AgreementVersionIntentFactory
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FragmentHostActivity
import testing.FragmentTestApp

/**
 * J14 through the screen: the free-serials tabs load FreeSerial, open on the current Tokyo weekday
 * (noon cut-off) and track that day's screen; picking another day's tab brings up and tracks that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FragmentTestApp::class)
class FreeLatestEpisodeFragmentTest {

    private val server = MockWebServer().apply { start() }
    private val client = ApolloClient.Builder()
        .serverUrl(server.url("/api/v1/graphql").toString())
        .withCustomScalarAdapters()
        .build()
    private val events = mutableListOf<AnalyticsEvent2>()
    private val screens = mutableListOf<ScreenRoute>()

    @After
    fun tearDown() {
        client.close()
        server.shutdown()
    }

    private fun day(day: DayOfWeek) =
        """{"__typename":"UpdateOfTheDay","name":"$day","serialUpdatedDate":"2026-12-14T12:00:00+09:00",""" +
            """"latestEpisodes":[{"__typename":"Episode","databaseId":"e-$day","title":"第1話","isNewOngoing":false,""" +
            """"series":{"__typename":"Series","databaseId":"s-$day","title":"作品$day","shortDescription":null,""" +
            """"supportsTicket":true,"likeCount":3,"thumbnailUriTemplate":null,"subThumbnailHorizontalWithLogo":null}}],""" +
            """"pastEpisodes":[],"publishedMagazines":null}"""

    private fun install(activity: FragmentHostActivity) {
        val viewModels = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(viewModelLifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
                    mapOf(FreeLatestEpisodeViewModel::class.java to Provider<ViewModel> {
                        FreeLatestEpisodeViewModel(
                            client,
                            FreeLatestEpisodeNavigatorImpl(),
                            object : EventListener {
                                override fun onEvent(event: AnalyticsEvent2) { events += event }
                            },
                            object : AgreementRepository {
                                override suspend fun checkRequiredAgreementIfLoggedIn(): String? = null
                                override suspend fun checkRequiredAgreement(): String? = null
                                override suspend fun recordAgreement(version: String) = Unit
                            },
                            SavedStateHandle(),
                        )
                    })

                override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
            }
        }
        val tracker = object : ScreenTracker {
            override fun trackScreen(screen: ScreenRoute) { screens += screen }
        }
        val fragmentComponent = object : FragmentComponent, GeneratedComponent,
            DefaultViewModelFactories.FragmentEntryPoint, FreeLatestEpisodeFragmentInjector,
            DayOfWeekFragmentInjector, FreeLatestEpisodeInjector {
            override fun getHiltInternalFactoryFactory() =
                DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    mapOf<Class<*>, Boolean>(FreeLatestEpisodeViewModel::class.java to true), viewModels)

            override fun injectFragment(fragment: FreeLatestEpisodeFragment) =
                FreeLatestEpisodeFragmentFieldInjector.injectPresenter(fragment, AgreementVersionIntentFactory())

            override fun injectFragment(fragment: DayOfWeekFragment) =
                DayOfWeekFragmentFieldInjector.injectFactory(fragment, tracker)

            override fun injectHost(fragment: MagazineLabelListFragment) =
                FreeLatestEpisodeHostFactoryInjector.injectHostFactory(fragment, tracker)
        }
        activity.install(fragmentComponent)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    @Test
    fun opensOnTodaysTabAndAPickedTabShowsThatDay() {
        val days = DayOfWeek.values().joinToString(",") { """"${it.name.lowercase()}":${day(it)}""" }
        server.enqueue(MockResponse().setHeader("Content-Type", "application/json")
            .setBody("""{"data":{"serialsDaily":{$days},"magazineBanners":[]}}"""))
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java)
        install(controller.get())
        val activity = controller.setup().get()
        val navHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
        val navController = navHost.navController
        navController.graph = navController.createGraph(startDestination = 1) {
            fragment<FreeLatestEpisodeFragment>(1) {
                // As nav_graph's free_serial_fragment: the tab opens with the default page type.
                argument("type") {
                    type = NavType.EnumType(FreeSerialOpenPageType::class.java)
                    defaultValue = FreeSerialOpenPageType.week
                }
            }
        }
        idle()
        assertEquals("FreeSerial", org.json.JSONObject(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8())
            .getString("operationName"))

        val screen = navHost.childFragmentManager.primaryNavigationFragment as FreeLatestEpisodeFragment
        // The screen's rule: Tokyo time, and before noon the previous day is current.
        val now = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Tokyo"))
        val today = (if (now.hour < 12) now.minusDays(1) else now).dayOfWeek
        fun resumedDay() = screen.childFragmentManager.fragments.filterIsInstance<DayOfWeekFragment>()
            .firstOrNull { it.lifecycle.currentState == Lifecycle.State.RESUMED }
            ?.let { DayOfWeekFragmentArgs.fromBundle(it.requireArguments()).dayOfWeek }
        for (i in 0 until 300) {
            idle()
            if (resumedDay() != null) break
        }
        assertEquals(today, resumedDay())
        assertEquals(DayOfWeekSerial(today), screens.last())

        // Picking the next day's tab brings that day's page up and tracks it.
        val next = today.plus(1)
        screen.requireView().requireViewById<TabLayout>(R.id.tabs).getTabAt(next.value - 1)!!.select()
        for (i in 0 until 300) {
            idle()
            if (resumedDay() == next) break
        }
        assertEquals(next, resumedDay())
        assertEquals(DayOfWeekSerial(next), screens.last())
    }

}
