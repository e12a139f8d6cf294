package jp.co.jalvozo.cyvezo.feature.comment

import com.torritor.cyvezo.presentation.top.view.TopActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowChoreographer
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import testing.readFirstEpisode
import testing.readerOf
import testing.tapPageCenter
import testing.recordOperation
import testing.tapText
import testing.windowRoots

/** The comment screens of an episode, opened from the shell through the reader's comment button. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CommentScreensTest {
    @get:Rule val server = AppOnStubServer()

    /** Taps the comment button (it shows the episode's [count] of comments) on the controls of the viewer's reader. */
    private fun openComments(activity: TopActivity, viewer: ViewerContainerFragment, count: String = "2"): CommentListFragment {
        val reader = server.readerOf(viewer) as HorizontalViewerFragment
        server.tapPageCenter(reader)
        server.waitFor { tapText(reader.requireView(), count).takeIf { it } }
        return server.waitFor { server.current(activity) as? CommentListFragment }
    }

    /** The reader's comment button opens the list of the episode's comments from the server; with none, an empty list. */
    @Test
    fun listShowsTheEpisodesComments() {
        val activity = server.openShell()
        val first = server.readFirstEpisode(activity, "鉄の翼と七つの海")
        val list = openComments(activity, first)
        server.waitFor { composeTexts(list.requireView()).takeIf { it.containsAll(listOf("空戦シーンの迫力がすごい", "船長かっこいい")) } }

        activity.onBackPressedDispatcher.onBackPressed()
        val reader = server.readerOf(server.waitFor { (server.current(activity) as? ViewerContainerFragment)?.takeIf { it.view != null } })
        server.tapPageCenter(reader as HorizontalViewerFragment)
        assertTrue(tapText(reader.requireView(), "次の話"))
        val next = server.waitFor { (server.current(activity) as? ViewerContainerFragment)?.takeIf { it !== first } }
        val none = openComments(activity, next, "0")
        val texts = server.waitFor { composeTexts(none.requireView()).takeIf { "コメント 0件" in it || "再試行" in it } }
        assertEquals(emptyList<String>(), texts.filter { it in listOf("読み込みに失敗しました", "再試行", "エラーが発生しました") })
    }

    /** The menu of another reader's comment offers 通報する (the reader manages no comments), and confirming it reports the comment. */
    @Test
    fun menuOfAnotherReadersCommentReportsIt() {
        val activity = server.openShell()
        val list = openComments(activity, server.readFirstEpisode(activity, "鉄の翼と七つの海"))
        server.waitFor { composeTexts(list.requireView()).takeIf { "空戦シーンの迫力がすごい" in it } }
        val reports = server.recordOperation("ReportComment")
        // The menu is a popup asking for a frame on every frame: frames come at the looper clock's vsync from here.
        ShadowChoreographer.setPaused(true)
        // The comment's menu button (an icon only) is the first such button below its text.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val nodes = AppOnStubServer.composeNodes(list.requireView())
        val body = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "空戦シーンの迫力がすごい" } }
        nodes.filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && n.boundsInRoot.top >= body.boundsInRoot.bottom &&
                all(n).none { it.config.getOrNull(SemanticsProperties.Text) != null || it.config.getOrNull(SemanticsProperties.ContentDescription) != null }
        }.minBy { it.boundsInRoot.top }.config[SemanticsActions.OnClick].action!!.invoke()
        val menu = server.waitFor { windowRoots().firstOrNull { root -> composeTexts(root).any { it == "通報する" || it == "非表示にする" } } }
        assertEquals(listOf("通報する"), composeTexts(menu))
        AppOnStubServer.tap(menu, "通報する")
        val dialog = server.waitFor { windowRoots().firstOrNull { "このコメントを通報しますか？" in composeTexts(it) } }
        AppOnStubServer.tap(dialog, "通報する")
        server.waitFor { reports.answered.takeIf { it == 1 } }
    }

    /** A comment posted from the newest list's post screen comes back on top of that list. */
    @Test
    fun postedCommentTopsTheNewestList() {
        val activity = server.openShell()
        val list = openComments(activity, server.readFirstEpisode(activity, "星降る街のレシピ帳"))
        server.waitFor { composeTexts(list.requireView()).takeIf { "店主の過去が気になる。" in it } }
        AppOnStubServer.tap(list.requireView(), "投稿順")
        server.waitFor { composeTexts(list.requireView()).takeIf { it.first() == "店主の過去が気になる。" } }

        // The new-comment button at the bottom of the list (an icon only).
        AppOnStubServer.composeNodes(list.requireView()).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .maxBy { it.boundsInRoot.bottom }.config[SemanticsActions.OnClick].action!!.invoke()
        val post = server.waitFor { server.current(activity) as? CreateCommentFragment }
        server.waitFor { composeTexts(post.requireView()).takeIf { "送信" in it } }
        AppOnStubServer.type(post.requireView(), "次回も楽しみです")
        server.idle()
        AppOnStubServer.tap(post.requireView(), "送信")

        assertEquals("次回も楽しみです", server.waitFor { composeTexts(list.requireView()).takeIf { "コメントを投稿しました。" in it } }.first())
    }
}
