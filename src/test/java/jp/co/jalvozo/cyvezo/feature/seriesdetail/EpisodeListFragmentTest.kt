package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.closeLoginBonus
import testing.lengthenSeries
import testing.requestsDuring
import testing.scrollToEnd
import testing.tapNamed
import testing.tapOnHome

/**
 * The series page's episode count opens the whole episode list; for a series of 30 episodes,
 * scrolling to the end asks the next page from the last episode of the first and lists each once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EpisodeListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun theListPagesOnceToItsEnd() {
        val activity = server.openShell()
        server.closeLoginBonus(activity)
        server.tapOnHome(activity, "星降る街のレシピ帳")
        val series = server.waitFor { server.current(activity) as? SeriesDetailFragment }
        // The series has 30 episodes by now (the home is left as it is: its lists would be long).
        server.lengthenSeries(30)
        lateinit var list: RecyclerView
        val asked = requestsDuring {
            server.tapNamed(server.waitFor { series.view?.findViewById<RecyclerView>(R.id.recyclerView) }, "moreEpisodesLabel")
            val page = server.waitFor { server.current(activity) as? EpisodeListFragment }
            list = server.waitFor { page.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
            server.scrollToEnd(list)
        }
        // One next page, from the first page's last episode (the first page itself is asked more than once).
        val next = asked.filter { "/series/1001/episodes" in it && "next_to=" in it }
        assertEquals(asked.toString(), 30, list.adapter!!.itemCount)
        assertEquals(asked.toString(), 1, next.size)
        assertTrue(next.toString(), "next_to=20.0" in next[0])
    }
}
