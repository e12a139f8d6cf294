package jp.co.jalvozo.cyvezo.feature.settings

import androidx.appcompat.app.AppCompatDelegate
import app.common.strings.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.AppOnStubServer.Companion.tap
import testing.closePrompts
import testing.openSettingsHub
import testing.scrollTo
import testing.windowRoots

/** The settings hub, opened from My page's account item, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SettingsScreensTest {
    private val server = AppOnStubServer()

    /** The night mode is the process's: it goes back to the default once the shell is gone. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun after() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }).around(server)

    /** J55: the hub shows the user's points, and ダーク picked in its theme menu is kept and applied. */
    @Test
    fun themePickedInTheHubIsKeptAndApplied() {
        val shell = server.openShell()
        val hub = server.openSettingsHub(shell)
        server.waitFor { composeTexts(hub.requireView()).takeIf { "430pt" in it } }

        server.scrollTo(hub.requireView(), "テーマ")
        // From here frames come at the looper clock's vsync: the menu's popup asks for a frame on
        // every frame, which Robolectric's default (a vsync at once, the clock moved on) never lets idle end.
        ShadowChoreographer.setPaused(true)
        tap(hub.requireView(), "テーマ")
        val menu = server.waitFor { windowRoots().firstOrNull { "ダーク" in composeTexts(it) } }
        tap(menu, "ダーク")
        // Applying the night mode recreates the shell, and Robolectric's controller then finds no
        // view root to give the new activity window focus: that failure of the host is let pass.
        repeat(20) { runCatching { server.idle() } }
        assertEquals(ThemeMode.Dark, server.app.preferencesRepository.theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** J58: the point history lists the user's transactions; J56: the transfer notice offers this guest its login row. */
    @Test
    fun hubRowsOpenThePointHistoryAndTheTransferNotice() {
        val shell = server.openShell()
        val hub = server.openSettingsHub(shell)
        server.waitFor { composeTexts(hub.requireView()).takeIf { "430pt" in it } }

        server.scrollTo(hub.requireView(), "ポイント購入・ボーナス履歴")
        val history = server.waitFor {
            server.closePrompts(shell)
            tap(hub.requireView(), "ポイント購入・ボーナス履歴")
            server.idle()
            server.current(shell) as? PointTransactionHistoryFragment
        }
        val texts = server.waitFor { composeTexts(history.requireView()).takeIf { "ポイント購入" in it } }
        assertEquals(true, "300pt" in texts)

        shell.onBackPressedDispatcher.onBackPressed()
        val back = server.waitFor { server.current(shell) as? SettingsFragment }
        server.scrollTo(back.requireView(), "機種変更・データ引き継ぎ")
        val notice = server.waitFor {
            server.closePrompts(shell)
            tap(back.requireView(), "機種変更・データ引き継ぎ")
            server.idle()
            server.current(shell) as? AccountInheritingFragment
        }
        server.waitFor { composeTexts(notice.requireView()).takeIf { "ログイン" in it } }
    }
}
