/*
 * Drives the viewer up to the finish-reading page of a stub series and taps its like button,
 * reading the stub server's stored like count for series 1004 after each tap. Every tap waits
 * until the count has gone up by one, so the 30 taps are checked one at a time. A 31st tap then
 * gets time to send, and the count must still be 30 above where it started.
 */
package like

import com.torritor.cyvezo.presentation.viewer.horizontal.page.view.FinishReadingPageFragment
import com.torritor.cyvezo.presentation.viewer.view.LikeButton
import jp.co.jalvozo.cyvezo.feature.viewer.HorizontalViewerFragment
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerIds
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.readFirstEpisode
import testing.readerOf
import testing.touch
import testing.turnTo

/**
 * The like button of the finish-reading page sends the series' like to the server, up to 30
 * a series a day; a tap past them sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SeriesLikeTest {
    @get:Rule val server = AppOnStubServer()

    /**
     * Reads the stub server's untyped data: the "likes" number of the series whose id is "1004".
     * Because of this the casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun likes() = ((StubServer.data(server.http)["series"] as List<Map<String, Any?>>).first { it["id"] == "1004" }["likes"] as Number).toInt()

    @Test
    fun likesReachTheServerUpToTheDailyCap() {
        val activity = server.openShell()
        val reader = server.readerOf(server.readFirstEpisode(activity, "月影の探偵事務所")) as HorizontalViewerFragment
        val finish = server.turnTo<FinishReadingPageFragment>(reader)
        // Waits until the button is shown and has a width, so the touch lands on a view that has
        // been laid out.
        val like = server.waitFor { finish.requireView().findViewById<LikeButton>(ViewerIds.like_button)?.takeIf { it.isShown && it.width > 0 } }
        val before = likes()
        for (n in 1..30) {
            touch(like)
            // Waiting for exactly before + n keeps every tap paired with one like reaching the
            // server.
            server.waitFor { (likes() == before + n).takeIf { it } }
        }
        touch(like)
        // Twenty-five idles with 20 ms sleeps give the 31st tap about half a second to send
        // anything.
        repeat(25) { server.idle(); Thread.sleep(20) }
        assertEquals(before + 30, likes())
    }
}
