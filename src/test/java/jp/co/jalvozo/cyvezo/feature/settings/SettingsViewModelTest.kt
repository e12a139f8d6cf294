/*
 * Builds a SettingsViewModel on a real ApolloService over MockWebServer, with AppPreferences made
 * by a dynamic Proxy and a ClearLocalCacheUseCase over a Clearable that does nothing. The test
 * first waits for the Settings query to load. It then attaches a NavHostController running the
 * app's nav_graph and checks where each row's open method lands. Row navigation depends on the
 * attached lifecycle: the same calls move the controller while it is RESUMED and leave it in place
 * once it drops to STARTED.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.billing2.AppPreferences
import app.billing2.Clearable
import app.common.strings.ThemeMode
import app.di2.IdCacheKeyGenerator
import app.di2.UserAccountKeyResolver
import app.domain.usecase.ClearLocalCacheUseCase
import app.navigation.SettingsNavigationHandler
import com.apollographql.apollo.cache.normalized.ApolloStore
import com.apollographql.apollo.cache.normalized.api.MemoryCacheFactory
import com.torritor.cyvezo.R
import kotlinx.coroutines.flow.flowOf
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import testing.testApolloService

/**
 * The settings hub loads its Settings query over the network and each row leads, through
 * SettingsNavigationHandler, to its destination in the app's navigation graph.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /** Stands for the fragment and dialog navigators: it only records the destination. */
    private class GraphNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * A plain NavDestination under the navigator's name is enough for the graph to inflate;
         * the base Navigator's navigate returns that destination, so the controller puts it on its
         * back stack.
         */
        override fun createDestination() = NavDestination(name)
    }

    private val context = RuntimeEnvironment.getApplication() as Context
    private val server = MockWebServer()

    private fun viewModel(): SettingsViewModel {
        val store = ApolloStore(MemoryCacheFactory(1024 * 1024), IdCacheKeyGenerator(), UserAccountKeyResolver())
        // Only getThemeObservable is answered, with a flow of Light; every other method of the
        // proxy returns null.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
            if (m.name == "getThemeObservable") flowOf(ThemeMode.Light) else null
        } as AppPreferences
        val clearable = object : Clearable { override fun clear() = Unit }
        return SettingsViewModel(testApolloService(server, store), preferences, SettingsNavigationHandler(), ClearLocalCacheUseCase(clearable))
    }

    @Test
    fun loadsSettingsAndRoutesRowsToTheirScreens() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json").setBody(
                """{"data":{"userAccount":{"__typename":"UserAccount","databaseId":"u1","isLoggedIn":true,""" +
                    """"premiumPlan":null,"pointWallet":{"__typename":"PointWallet","total":120},"eventTicketCount":3}}}"""
            )
        )
        server.start()
        val vm = viewModel()

        vm.loadSettings()
        val deadline = System.currentTimeMillis() + 5000
        // After loadSettings, polls up to 5 seconds while the state is still loading, idling the
        // main looper between checks.
        while (vm.getSettings().value.isLoading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(); Thread.sleep(10)
        }
        assertTrue(server.takeRequest().body.readUtf8().contains("query Settings"))
        val account = vm.getSettings().value.data!!.userAccount
        assertEquals(120, account.pointWallet!!.total)
        assertEquals(3, account.eventTicketCount)

        val nav = NavHostController(context)
        // Each navigator name used in nav_graph must be registered before setGraph, since
        // inflating the graph looks up a navigator for every node.
        nav.navigatorProvider.addNavigator("fragment", GraphNavigator("fragment"))
        nav.navigatorProvider.addNavigator("dialog", GraphNavigator("dialog"))
        nav.navigatorProvider.addNavigator("empty_view_fragment", GraphNavigator("empty_view_fragment"))
        nav.setGraph(R.xml.nav_graph)
        // Makes settings_fragment the current destination, the one each row starts from and
        // popBackStack returns to.
        nav.navigate(R.id.settings_fragment)
        val owner = object : LifecycleOwner {
            // createUnsafe skips the registry's main-thread checks.
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        vm.attachNavigation(owner, nav)
        owner.registry.currentState = Lifecycle.State.RESUMED

        vm.openPurchasePointAndBonusHistory()
        assertEquals(R.id.point_transaction_history_fragment, nav.currentDestination?.id)
        nav.popBackStack()
        vm.openInformation()
        assertEquals(R.id.information_list_fragment, nav.currentDestination?.id)
        nav.popBackStack()
        vm.openArticle(SettingsLink.FAQ.articleLink, "FAQ")
        assertEquals(R.id.article_fragment, nav.currentDestination?.id)
        // The FAQ row's argument arrives under articleLink and carries the same url as
        // SettingsLink.FAQ.
        val link = nav.currentBackStackEntry?.arguments?.getParcelable<com.torritor.cyvezo.domain.model.top.ArticleLink>("articleLink")
        assertEquals(SettingsLink.FAQ.articleLink.url, link?.url)

        // While paused, the rows lead nowhere.
        nav.popBackStack()
        // STARTED is below RESUMED, so openDownloadSettings now leaves settings_fragment current.
        owner.registry.currentState = Lifecycle.State.STARTED
        vm.openDownloadSettings()
        assertEquals(R.id.settings_fragment, nav.currentDestination?.id)
        server.shutdown()
    }
}
