package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeNodes
import testing.AppOnStubServer.Companion.composeTexts
import testing.hubScreen
import testing.openSettingsHub
import testing.user

/**
 * The series purchase history, opened from the settings hub's row, shows the account's
 * bought volumes from the stand-in server a page at a time: scrolled to the end, the older ones
 * come in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeriesPurchaseHistoryFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun boughtVolumesPageIn() {
        // 58 more purchases than the account's two: more than the 50 a page holds.
        @Suppress("UNCHECKED_CAST")
        val history = server.user["purchaseHistory"] as MutableList<Any?>
        (1..58).forEach { n -> history += mutableMapOf("id" to "91$n", "title" to "購入$n", "subtitle" to "vol.$n", "at" to "@-1", "point" to 100.0) }

        val shell = server.openShell()
        val screen = server.hubScreen<SeriesPurchaseHistoryFragment>(shell, server.openSettingsHub(shell), "作品購入履歴").requireView()
        // The newest purchases come first.
        server.waitFor { composeTexts(screen).takeIf { "購入58" in it } }
        // Scrolled to its end (the loading row while more are to come), the older purchases page in.
        server.waitFor {
            val list = composeNodes(screen).first { SemanticsActions.ScrollToIndex in it.config }
            val indicator = list.config[SemanticsProperties.IndexForKey]("Indicator")
            list.config[SemanticsActions.ScrollToIndex].action!!.invoke(if (indicator > 0) indicator else 60)
            composeTexts(screen).takeIf { it.containsAll(listOf("vol.1", "2巻", "第5話")) }
        }
    }
}
