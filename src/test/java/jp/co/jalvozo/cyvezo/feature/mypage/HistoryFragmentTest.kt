package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import stub.server.StubServer
import testing.MyPage

/**
 * J65: a series read in the viewer is listed in the reading history, and its menu deletes it again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HistoryFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun readSeriesIsListedAndDeleted() {
        val activity = server.openShell()
        MyPage.readFirstEpisode(server, activity, MyPage.open(server, activity), "星降る街のレシピ帳", 2)
        activity.onBackPressedDispatcher.onBackPressed()
        val page = server.waitFor { server.current(activity) as? MyPageFragment }
        val history = MyPage.tab<HistoryFragment>(server, page, "閲覧履歴")
        server.waitFor { MyPage.texts(history.requireView()).takeIf { "星降る街のレシピ帳" in it } }
        MyPage.tapDescribed(history.requireView(), "メニュー")
        server.idle()
        AppOnStubServer.tap(MyPage.popup(), "履歴から削除")
        server.waitFor { MyPage.texts(history.requireView()).takeIf { "閲覧履歴はありません" in it } }
    }

    /** J69: the history row's my-list switch takes a listed series off the user's my list on the server. */
    @Test
    fun switchRemovesTheSeriesFromMyList() {
        val activity = server.openShell()
        MyPage.readFirstEpisode(server, activity, MyPage.open(server, activity), "放課後ロボット研究会", 2)
        activity.onBackPressedDispatcher.onBackPressed()
        val history = MyPage.tab<HistoryFragment>(server, server.waitFor { server.current(activity) as? MyPageFragment }, "閲覧履歴")
        server.waitFor { MyPage.texts(history.requireView()).takeIf { "放課後ロボット研究会" in it } }
        AppOnStubServer.composeNodes(history.requireView()).first { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }
            .config[SemanticsActions.OnClick].action!!.invoke()
        @Suppress("UNCHECKED_CAST")
        server.waitFor { ((StubServer.data(server.http)["user"] as Map<String, Any>)["mylist"] as List<String>).takeIf { "1003" !in it } }
    }
}
