package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer
import testing.currentScreen
import testing.idleUntil
import testing.openShell
import testing.screenRoot
import testing.screenTexts
import testing.startAppServer
import top.R

/**
 * J59: the series purchase history, opened in the app's shell from its graph, shows the account's
 * bought volumes from the stand-in server a page at a time: scrolled to the end, the older ones
 * come in.
 */
@RunWith(RobolectricTestRunner::class)
class SeriesPurchaseHistoryFragmentTest {
    private val http = startAppServer()

    @After
    fun tearDown() = http.stop(0)

    @Test
    fun boughtVolumesPageIn() {
        // 58 more purchases than the account's two: more than the 50 a page holds.
        @Suppress("UNCHECKED_CAST")
        val history = (StubServer.data(http)["user"] as MutableMap<String, Any?>)["purchaseHistory"] as MutableList<Any?>
        (1..58).forEach { n -> history += mutableMapOf("id" to "91$n", "title" to "購入$n", "subtitle" to "vol.$n", "at" to "@-1", "point" to 100.0) }

        val activity = openShell()
        activity.findNavController(R.id.nav_host_fragment).navigate(R.id.series_purchase_history_fragment)
        idleUntil { activity.currentScreen() is SeriesPurchaseHistoryFragment }
        val screen = activity.currentScreen().requireView()
        // The newest purchases come first.
        assertTrue(screenTexts(screen).toString(), idleUntil { "購入58" in screenTexts(screen) })
        // Scrolled to its end (the loading row while more are to come), the older purchases page in.
        assertTrue(screenTexts(screen).toString(), idleUntil {
            val list = scrollable(screenRoot(screen)!!)
            val indicator = list.config[SemanticsProperties.IndexForKey]("Indicator")
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(if (indicator > 0) indicator else 60)
            screenTexts(screen).containsAll(listOf("vol.1", "2巻", "第5話"))
        })
    }

    private fun scrollable(node: SemanticsNode): SemanticsNode =
        if (SemanticsActions.ScrollToIndex in node.config) node else node.children.firstNotNullOf { runCatching { scrollable(it) }.getOrNull() }
}
