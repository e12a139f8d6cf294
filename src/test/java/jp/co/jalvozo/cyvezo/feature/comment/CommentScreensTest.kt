package jp.co.jalvozo.cyvezo.feature.comment

import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.AppOnStubServer.Companion.composeTexts
import top.R

/** The comment screens of an episode, opened in the app's shell as the viewer and the list open them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CommentScreensTest {
    @get:Rule val server = AppOnStubServer()
    private val episode = Id("Episode:2100101")

    /** Opens the comment list with the arguments of the viewer's comment action. */
    private fun openComments(activity: TopActivity): CommentListFragment {
        server.navController(activity).navigate(R.id.comment_list_fragment, ViewerNavDirections.actionViewerToCommentList(episode).arguments)
        return server.waitFor { server.current(activity) as? CommentListFragment }
    }

    /** J45: the list shows the episode's comments from the server. */
    @Test
    fun listShowsTheEpisodesComments() {
        val activity = server.openShell()
        val list = openComments(activity)
        server.waitFor { composeTexts(list.requireView()).takeIf { it.containsAll(listOf("料理の描写が美味しそう！", "店主の過去が気になる。")) } }
    }

    /** J46: a comment posted from the newest list's post screen comes back on top of that list. */
    @Test
    fun postedCommentTopsTheNewestList() {
        val activity = server.openShell()
        val list = openComments(activity)
        server.waitFor { composeTexts(list.requireView()).takeIf { "店主の過去が気になる。" in it } }
        AppOnStubServer.tap(list.requireView(), "投稿順")
        server.waitFor { composeTexts(list.requireView()).takeIf { it.first() == "店主の過去が気になる。" } }

        server.navController(activity).navigate(CommentListFragmentDirections.actionCommentListToCreateComment(episode))
        val post = server.waitFor { server.current(activity) as? CreateCommentFragment }
        server.waitFor { composeTexts(post.requireView()).takeIf { "送信" in it } }
        AppOnStubServer.type(post.requireView(), "次回も楽しみです")
        server.idle()
        AppOnStubServer.tap(post.requireView(), "送信")

        assertEquals("次回も楽しみです", server.waitFor { composeTexts(list.requireView()).takeIf { "コメントを投稿しました。" in it } }.first())
    }
}
