package jp.co.jalvozo.cyvezo.feature.settings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer
import testing.currentScreen
import testing.idleUntil
import testing.openShell
import testing.screenTexts
import testing.startAppServer
import top.R

/**
 * J59: the series purchase history, opened in the app's shell from its graph, shows the account's
 * bought volumes from the stand-in server, and pages in the older ones while the
 * end of the list is in view.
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
        val screen = activity.currentScreen()
        val state = ViewModelProvider(screen)[SeriesPurchaseHistoryViewModel::class.java].uiStateFlow
        // The list asks for more while its end is in view, so both pages come in.
        assertTrue(idleUntil { state.value.data?.hasMore == false })
        val volumes = state.value.data!!.seriesPurchaseHistoryList
        assertEquals(60, volumes.size)
        assertEquals(listOf("購入58", "購入57"), volumes.take(2).map { it.title })
        assertEquals(listOf("vol.1", "2巻", "第5話"), volumes.takeLast(3).map { it.caption })
        assertTrue("購入履歴" in screenTexts(screen.requireView()))
    }
}
