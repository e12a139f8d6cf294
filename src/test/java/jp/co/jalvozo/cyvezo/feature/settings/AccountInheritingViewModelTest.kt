package jp.co.jalvozo.cyvezo.feature.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.analytics.event.AccountMigrationNoticeEvent
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.navigation.SettingsNavigationHandler
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import testing.testApolloService

/**
 * J56: the account-transfer notice learns whether the user is logged in, is tracked as its screen,
 * and its login row leads to the login destination.
 */
@RunWith(RobolectricTestRunner::class)
class AccountInheritingViewModelTest {
    private class GraphNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    @Test
    fun loadsLoginStateTracksAndRoutesToLogin() {
        val server = MockWebServer()
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u1","isLoggedIn":false}}}""")
        )
        server.start()
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        val tracked = mutableListOf<ScreenRoute>()
        val tracker = object : ScreenTracker { override fun trackScreen(screen: ScreenRoute) { tracked += screen } }
        val vm = AccountInheritingViewModel(testApolloService(server, store), SettingsNavigationHandler(), tracker)

        vm.load()
        val deadline = System.currentTimeMillis() + 5000
        while (vm.uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        assertFalse(vm.uiState.value.data!!.userAccount.isLoggedIn)
        vm.trackScreenView()
        assertEquals(listOf<ScreenRoute>(AccountMigrationNoticeEvent), tracked)

        val nav = NavHostController(RuntimeEnvironment.getApplication())
        nav.navigatorProvider.addNavigator("fragment", GraphNavigator("fragment"))
        nav.navigatorProvider.addNavigator("dialog", GraphNavigator("dialog"))
        nav.navigatorProvider.addNavigator("empty_view_fragment", GraphNavigator("empty_view_fragment"))
        nav.setGraph(R.xml.nav_graph)
        nav.navigate(R.id.account_inheriting_fragment)
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        vm.bindNavigation(owner, nav)
        owner.registry.currentState = Lifecycle.State.RESUMED
        vm.navigateToLogin()
        assertEquals(R.id.account_login_fragment, nav.currentDestination?.id)
        server.shutdown()
    }
}
