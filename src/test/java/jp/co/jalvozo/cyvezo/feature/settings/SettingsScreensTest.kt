package jp.co.jalvozo.cyvezo.feature.settings

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.torritor.cyvezo.R
import com.torritor.cyvezo.presentation.top.view.TopActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.idleUntil
import testing.openShell
import testing.screenTexts
import testing.startAppServer

/** The settings screens, opened in the app's shell through its navigation graph, as the app opens them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val http = startAppServer()

    @After
    fun stopServer() = http.stop(0)

    private val TopActivity.nav get() = findNavController(top.R.id.nav_host_fragment)

    /** The open screen [T] of the shell, under any dialog (a login bonus) over it. */
    private inline fun <reified T : Fragment> TopActivity.screen(): T? =
        supportFragmentManager.findFragmentById(top.R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<T>().lastOrNull()

    /** The texts of the shell's open screen [T] once [ready] holds. */
    private inline fun <reified T : Fragment> TopActivity.textsOf(crossinline ready: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        idleUntil {
            texts = screen<T>()?.view?.let(::screenTexts).orEmpty()
            ready(texts)
        }
        return texts
    }

    /**
     * J55: the settings hub shows the points of the stand-in server's user; from it, J56: the
     * transfer notice offers this guest its login row; J58: the point history lists the user's
     * transactions from the server.
     */
    @Test
    fun settingsHubAndItsTransferNoticeAndPointHistoryShowTheServersData() {
        val shell = openShell()
        shell.nav.navigate(SettingsNavDirections2.toSettings())
        val hub = shell.textsOf<SettingsFragment> { "430pt" in it }
        assertTrue(hub.toString(), "430pt" in hub)

        // To the destinations the hub's actions lead to: a login bonus dialog may have come over the hub.
        shell.nav.navigate(R.id.account_inheriting_fragment)
        val notice = shell.textsOf<AccountInheritingFragment> { "ログイン" in it }
        assertTrue(notice.toString(), "ログイン" in notice)

        shell.nav.popBackStack()
        shell.nav.navigate(R.id.point_transaction_history_fragment)
        val history = shell.textsOf<PointTransactionHistoryFragment> { "ポイント購入" in it }
        assertTrue(history.toString(), "ポイント購入" in history && "300pt" in history)
    }
}
