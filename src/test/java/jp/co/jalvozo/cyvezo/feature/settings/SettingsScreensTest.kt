package jp.co.jalvozo.cyvezo.feature.settings

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.common.strings.ThemeMode
import com.torritor.cyvezo.R
import jp.co.jalvozo.cyvezo.feature.account.registration.view.AccountRegistrationActivity
import jp.co.jalvozo.cyvezo.feature.settings.contact.ContactActivity
import jp.co.jalvozo.cyvezo.feature.settings.information.InformationListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.AppOnStubServer.Companion.tap
import testing.AppOnStubServer.Companion.viewTexts
import testing.closeLoginBonus
import testing.hubScreen
import testing.openHubRow
import testing.openSettingsHub
import testing.scrollTo
import testing.started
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

    /** The hub shows the user's points, and ダーク picked in its theme menu is kept and applied. */
    @Test
    fun themePickedInTheHubIsKeptAndApplied() {
        val shell = server.openShell()
        // The hub's 430pt counts today's login bonus (10pt), which the shell's start receives and shows.
        server.closeLoginBonus(shell)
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

    /** The point history lists the user's transactions; the transfer notice offers this guest its login row. */
    @Test
    fun hubRowsOpenThePointHistoryAndTheTransferNotice() {
        val shell = server.openShell()
        server.closeLoginBonus(shell)
        val hub = server.openSettingsHub(shell)
        server.waitFor { composeTexts(hub.requireView()).takeIf { "430pt" in it } }

        val history = server.hubScreen<PointTransactionHistoryFragment>(shell, hub, "ポイント購入・ボーナス履歴")
        val texts = server.waitFor { composeTexts(history.requireView()).takeIf { "ポイント購入" in it } }
        assertEquals(true, "300pt" in texts)

        shell.onBackPressedDispatcher.onBackPressed()
        val back = server.waitFor { server.current(shell) as? SettingsFragment }
        val notice = server.hubScreen<AccountInheritingFragment>(shell, back, "機種変更・データ引き継ぎ")
        server.waitFor { composeTexts(notice.requireView()).takeIf { "ログイン" in it } }
        tap(notice.requireView(), "ログイン")
        server.started(shell, AccountRegistrationActivity::class.java.name)
    }

    /** お知らせ lists the server's notices. */
    @Test
    fun informationRowListsTheNotices() {
        val shell = server.openShell()
        val notices = server.hubScreen<InformationListFragment>(shell, server.openSettingsHub(shell), "お知らせ")
        server.waitFor { viewTexts(notices.requireView()).takeIf { it.containsAll(listOf("アプリを更新しました", "メンテナンスのお知らせ")) } }
    }

    /** お問い合わせ lists the reasons; a reason opens a mail chooser, or with no mail app a notice. */
    @Test
    fun contactReasonOpensTheMailChooser() {
        val shell = server.openShell()
        val hub = server.openSettingsHub(shell)
        val intent = server.openHubRow(shell, hub, "お問い合わせ") {
            generateSequence { shadowOf(shell).nextStartedActivity }.firstOrNull { it.component?.className == ContactActivity::class.java.name }
        }
        val contact = Robolectric.buildActivity(ContactActivity::class.java, intent).setup().get()
        val list = contact.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val firstReason = list.findViewHolderForAdapterPosition(1)!!.itemView
        firstReason.performClick()
        assertNotNull(ShadowDialog.getLatestDialog())

        val chooser = ComponentName("android", "ChooserActivity")
        shadowOf(server.app.packageManager).addActivityIfNotPresent(chooser)
        shadowOf(server.app.packageManager).addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        firstReason.performClick()
        val started = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_SENDTO, started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    /** ライセンス lists the app's libraries; a tap opens that licence's text. */
    @Test
    fun licencesRowListsLibrariesAndOpensOne() {
        val shell = server.openShell()
        val licences = server.hubScreen<OssLicensesFragment>(shell, server.openSettingsHub(shell), "ライセンス")
        server.scrollTo(licences.requireView(), "Gson")
        tap(licences.requireView(), "Gson")
        val dialog = server.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        val texts = server.waitFor { composeTexts(dialog.window!!.decorView).takeIf { it.isNotEmpty() } }
        assertTrue(texts.toString(), texts.any { "Apache License, Version 2.0" in it })
    }
}
