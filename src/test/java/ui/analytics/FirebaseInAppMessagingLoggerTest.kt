package ui.analytics

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.auth3.AuthPreferenceStore
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.di3.ApiClientProvider
import app.navigation.TopNavigatorImpl
import app.util.AndroidIdProvider
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import jp.co.jalvozo.cyvezo.data.repository.PreferencesRepositoryImpl
import jp.co.jalvozo.cyvezo.feature.account.ScreenTestApp
import jp.co.jalvozo.cyvezo.feature.top.CyroZa
import jp.co.jalvozo.cyvezo.feature.top.TopFragment
import jp.co.jalvozo.cyvezo.feature.top.TopFragmentTest
import mn.RewardedAdViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stub.server.StubServer
import testing.testApolloService

/**
 * J96: when the home screen comes up, its view model sends the in-app messaging triggers through
 * the app's logger to Firebase In-App Messaging (a user with no recorded first launch also counts
 * as within seven days), and the screen view is tracked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenTestApp::class)
class FirebaseInAppMessagingLoggerTest {
    private val http = StubServer.start(0)

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun homeSendsItsTriggersWhenShown() {
        val app = RuntimeEnvironment.getApplication() as ScreenTestApp
        val prefs = app.getSharedPreferences("iam_test", Context.MODE_PRIVATE)
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val screens = mutableListOf<ScreenRoute>()
        app.viewModels = mapOf<Class<*>, (SavedStateHandle) -> ViewModel>(
            CyroZa::class.java to { handle ->
                CyroZa(testApolloService("http://127.0.0.1:${http.address.port}/api/v1/graphql", store),
                    PreferencesRepositoryImpl(prefs), TopNavigatorImpl(),
                    object : EventListener { override fun onEvent(event: AnalyticsEvent2) = Unit },
                    object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) { screens += screen } },
                    FirebaseInAppMessagingLogger(ApiClientProvider.provide()),
                    handle)
            },
            RewardedAdViewModel::class.java to { _ -> RewardedAdViewModel(AndroidIdProvider(app), AuthPreferenceStore(prefs)) },
        )
        val activity = Robolectric.buildActivity(TopFragmentTest.HostActivity::class.java).setup().get()
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, NavController(activity))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TopFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("triggerEvent before_screen_home", "triggerEvent screen_home_within_seven_days"),
            ShadowLog.getLogsForTag("FirebaseInAppMessaging").map { it.msg },
        )
        assertEquals(listOf<ScreenRoute>(ScreenRoute.HomeRoute), screens)
    }
}
