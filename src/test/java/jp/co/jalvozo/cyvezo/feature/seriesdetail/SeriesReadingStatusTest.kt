package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.MyPage

/**
 * After reading a series' first episode to its end and closing the viewer, its series page
 * offers to continue and the episode's row is marked read (a tall screen, so the my list shows the
 * series).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@LazyApplication(LazyLoad.ON)
class SeriesReadingStatusTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun seriesPageOffersToContinueAfterReading() {
        val activity = server.openShell()
        val detail = MyPage.readFirstEpisode(server, activity, MyPage.open(server, activity), "放課後ロボット研究会", Int.MAX_VALUE)
        server.waitFor { detail.view?.findViewById<TextView>(top.R.id.fab)?.text?.takeIf { it == "続きを読む" } }
        // The first episode's row carries its read mark (a tint, so the row's model is read).
        val rows = detail.requireView().findViewById<RecyclerView>(top.R.id.recyclerView)!!.adapter as GroupAdapter<*>
        server.waitFor {
            (0 until rows.itemCount).map { rows.getItem(it).toString() }.firstOrNull { it.startsWith("EpisodeItem") && "title=第1話," in it }
                ?.takeIf { "hasRead=true" in it }
        }
    }
}
