package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.widget.TextView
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
 * J104: after reading a series' first episode part way and closing the viewer, its series page
 * offers to continue (a tall screen, so the my list shows the series).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@LazyApplication(LazyLoad.ON)
class SeriesReadingStatusTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun seriesPageOffersToContinueAfterReading() {
        val activity = server.openShell()
        val detail = MyPage.readFirstEpisode(server, activity, MyPage.open(server, activity), "放課後ロボット研究会", 4)
        server.waitFor { detail.view?.findViewById<TextView>(top.R.id.fab)?.text?.takeIf { it == "続きを読む" } }
    }
}
