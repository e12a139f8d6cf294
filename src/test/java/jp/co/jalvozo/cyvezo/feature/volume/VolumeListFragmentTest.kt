package jp.co.jalvozo.cyvezo.feature.volume

import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.all
import testing.layOut
import testing.lengthenSeries
import testing.openOwnedVolume
import testing.requestsDuring
import testing.scrollToEnd
import testing.tapNamed

/**
 * The volume detail's more button opens the series' volume list; for 30 volumes, scrolling
 * to its end asks one more page and lists each volume once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VolumeListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun theListPagesOnceToItsEnd() {
        server.lengthenSeries(30)
        val activity = server.openShell()
        val detail = server.openOwnedVolume(activity)
        lateinit var list: RecyclerView
        val asked = requestsDuring {
            server.tapNamed(server.waitFor { detail.view?.findViewById<RecyclerView>(R.id.recyclerView) }, "sectionHeaderMore")
            val page = server.waitFor { server.current(activity) as? VolumeListFragment }
            list = server.waitFor { page.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
            server.scrollToEnd(list)
        }
        val pages = asked.filter { "/series/1001/volumes" in it }
        assertEquals(asked.toString(), 30, list.adapter!!.itemCount)
        assertEquals(pages.toString(), 2, pages.size)
    }

    /** The next page failing once, scrolling to the end again asks it again. */
    @Test
    fun aFailedNextPageIsAskedAgain() {
        server.lengthenSeries(30)
        val activity = server.openShell()
        val detail = server.openOwnedVolume(activity)
        server.tapNamed(server.waitFor { detail.view?.findViewById<RecyclerView>(R.id.recyclerView) }, "sectionHeaderMore")
        val page = server.waitFor { server.current(activity) as? VolumeListFragment }
        val list = server.waitFor { page.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        // The server answers no volumes while the first scroll asks the next page.
        val failing = server.http.createContext("/api/v1/series/1001/volumes") { it.sendResponseHeaders(500, -1); it.close() }
        server.scrollToEnd(list)
        server.http.removeContext(failing)
        list.scrollToPosition(0)
        layOut(list)
        assertEquals(30, server.scrollToEnd(list))
    }
}
