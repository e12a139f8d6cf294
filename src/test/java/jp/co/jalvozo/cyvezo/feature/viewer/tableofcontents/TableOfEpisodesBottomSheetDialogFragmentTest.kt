package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import androidx.recyclerview.widget.RecyclerView
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.lengthenSeries
import testing.readFirstEpisode
import testing.readerOf
import testing.requestsDuring
import testing.scrollToEnd
import testing.sheet
import testing.tapPageCenter
import testing.tapText

/**
 * 話別一覧 on the reader's controls opens the series' episode sheet; for 30 episodes,
 * scrolling to its end asks one more page and lists each episode once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TableOfEpisodesBottomSheetDialogFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun theSheetPagesOnceToItsEnd() {
        val activity = server.openShell()
        val reader = server.readerOf(server.readFirstEpisode(activity, "星降る街のレシピ帳")) as HorizontalViewerFragment
        // The series has 30 episodes by now (the home is left as it is: its lists would be long).
        server.lengthenSeries(30)
        server.tapPageCenter(reader)
        lateinit var list: RecyclerView
        val asked = requestsDuring {
            assertTrue(tapText(reader.requireView(), "話別一覧"))
            val sheet = server.sheet<TableOfEpisodesBottomSheetDialogFragment>(activity)
            list = server.waitFor { sheet.view?.findViewById<RecyclerView>(R.id.list_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            server.scrollToEnd(list)
        }
        val pages = asked.filter { "/series/1001/episodes" in it }
        assertEquals(asked.toString(), 30, list.adapter!!.itemCount)
        assertEquals(pages.toString(), 2, pages.size)
    }
}
