package jp.co.jalvozo.cyvezo.feature.mypage

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import testing.AppOnStubServer
import stub.server.StubServer
import testing.MyPage
import testing.shownTexts
import testing.tapDescribed
import testing.windowRoots

/**
 * A series read in the viewer is listed in the reading history, and deleting all (confirmed) empties it
 * (a tall screen, so the list's delete footer is laid out).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@LazyApplication(LazyLoad.ON)
class HistoryFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun readSeriesIsListedAndDeletedAll() {
        val activity = server.openShell()
        val history = MyPage.tabAfterReading<HistoryFragment>(server, activity, "閲覧履歴")
        server.waitFor { shownTexts(history.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        AppOnStubServer.tap(history.requireView(), "閲覧履歴をすべて削除")
        val confirm = server.waitFor { history.childFragmentManager.fragments.filterIsInstance<HistoryFragment.ReadingHistoryDeleteConfirmDialog>().firstOrNull()?.dialog as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        server.waitFor { shownTexts(history.requireView()).takeIf { "閲覧履歴はありません" in it } }
    }

    /** The history row's my-list switch takes a listed series off the user's my list on the server. */
    @Test
    fun switchRemovesTheSeriesFromMyList() {
        val activity = server.openShell()
        val history = MyPage.tabAfterReading<HistoryFragment>(server, activity, "閲覧履歴")
        server.waitFor { shownTexts(history.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        AppOnStubServer.composeNodes(history.requireView()).first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
            .config[SemanticsActions.OnClick].action!!.invoke()
        @Suppress("UNCHECKED_CAST")
        server.waitFor { ((StubServer.data(server.http)["user"] as Map<String, Any>)["mylist"] as List<String>).takeIf { "1001" !in it } }
    }

    /** 履歴から削除 in a row's menu takes that series out of the history. */
    @Test
    fun rowMenuDeletesThatSeries() {
        val activity = server.openShell()
        val history = MyPage.tabAfterReading<HistoryFragment>(server, activity, "閲覧履歴")
        server.waitFor { shownTexts(history.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        // The menu is a popup asking for a frame on every frame: frames come at the looper clock's vsync from here.
        ShadowChoreographer.setPaused(true)
        tapDescribed(history.requireView(), "メニュー")
        val menu = server.waitFor { windowRoots().firstOrNull { "履歴から削除" in AppOnStubServer.composeTexts(it) } }
        AppOnStubServer.tap(menu, "履歴から削除")
        server.waitFor { shownTexts(history.requireView()).takeIf { "閲覧履歴はありません" in it } }
    }
}
