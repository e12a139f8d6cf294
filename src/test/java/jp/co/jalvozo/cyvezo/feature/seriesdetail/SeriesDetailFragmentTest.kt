/*
 * Runs the app against AppOnStubServer and walks from the home to a series page to check its share
 * action, its recommended series and a free episode row. waitFor is given blocks that yield null
 * until the screen is ready, and its result is used as the awaited value. Each waitFor therefore
 * both polls and returns what the following steps need. openSeriesPage gathers the shared path of
 * opening the shell, closing the login bonus and tapping a title.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.R
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.closeLoginBonus
import testing.named
import testing.openSeriesFromHome
import testing.tapOnHome
import testing.tapInList
import testing.tapText

/** The series page's share, its recommended series and its episode rows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeriesDetailFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun shareOpensTheShareSheetWithTitleAndLink() {
        val activity = server.openShell()
        val page = server.openSeriesFromHome(activity)
        val toolbar = page.requireView().named("toolbar").first() as Toolbar

        // Fires the toolbar's share item by id without opening the menu; the started chooser is
        // then read from the application's record of started activities.
        toolbar.menu.performIdentifierAction(R.id.menuSeriesDetailShare, 0)
        val chooser = shadowOf(server.app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text must begin with the toolbar title and a space and contain /series/; the
        // text is also the failure message, so a mismatch shows it.
        assertTrue(text, text.startsWith("${toolbar.title} ") && "/series/" in text)
    }

    /** A series recommended on the series page opens its own page. */
    @Test
    fun aRecommendedSeriesOpensItsPage() {
        val (activity, page, list) = openSeriesPage("星降る街のレシピ帳")
        val others = listOf("鉄の翼と七つの海", "放課後ロボット研究会", "月影の探偵事務所", "となりの魔法使い", "白銀のスプリンター")
        // Scrolls to each position in turn, idles so the row is bound, and taps the first of the
        // other titles shown there; the tapped title is the result, or null so waitFor tries
        // again.
        val tapped = server.waitFor {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                server.idle()
                others.firstOrNull { tapText(list, it) }
            }
        }
        // The identity check skips the page that was already current, so only a newly opened
        // series page counts.
        val next = server.waitFor { (server.current(activity) as? SeriesDetailFragment)?.takeIf { it !== page } }
        server.waitFor { (next.view?.named("toolbar")?.firstOrNull() as? Toolbar)?.title?.takeIf { it == tapped } }
    }

    /** An episode of a free magazine issue (鉄の翼と七つの海 第3話, in 10号) reads no 購入不可 and a tap opens it in the viewer. */
    @Test
    fun aFreeIssueEpisodeOpensInTheViewer() {
        val (activity, _, list) = openSeriesPage("鉄の翼と七つの海")
        val texts = server.waitFor {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { list.scrollToPosition(it); server.idle(); AppOnStubServer.composeTexts(list).takeIf { "第3話" in it } }
        }
        assertFalse(texts.toString(), "購入不可" in texts)
        server.tapInList(list, "第3話")
        val viewer = server.waitFor { server.current(activity) as? ViewerContainerFragment }
        assertEquals(EpisodeId("2100203"), ViewerContainerFragmentArgs.fromBundle(viewer.requireArguments()).bookId)
    }

    /** Opens the shell and taps the series on the home: its page, once the page's list has rows. */
    private fun openSeriesPage(title: String): Triple<TopActivity, SeriesDetailFragment, RecyclerView> {
        val activity = server.openShell()
        server.closeLoginBonus(activity)
        server.tapOnHome(activity, title)
        val page = server.waitFor { server.current(activity) as? SeriesDetailFragment }
        // A missing adapter counts as zero rows, so the wait lasts until the list has at least
        // one.
        return Triple(activity, page, server.waitFor { page.view?.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } })
    }
}
