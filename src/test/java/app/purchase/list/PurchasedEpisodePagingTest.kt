package app.purchase.list

import androidx.recyclerview.widget.RecyclerView
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.mypage.MyPageDirections
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.all
import testing.lengthenSeries
import testing.named
import testing.requestsDuring

/**
 * One series' purchases, for a series with 26 episodes, come in two pages, the second from
 * the last one of the first, and list each episode once.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PurchasedEpisodePagingTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun listsEveryEpisodeOnce() {
        server.lengthenSeries(26)
        val activity = server.openShell()
        lateinit var list: RecyclerView
        val asked = requestsDuring {
            server.navController(activity).navigate(MyPageDirections.actionMyToPurchasedSeries(SeriesId("1001"), "星降る街のレシピ帳"))
            val page = server.waitFor { server.current(activity) as? jp.co.jalvozo.cyvezo.feature.mypage.PurchasedSeriesFragment }
            server.waitFor { page.view?.named("purchasedOnlySwitch")?.firstOrNull() }.performClick()
            list = server.waitFor { page.view?.all()?.filterIsInstance<RecyclerView>()?.firstOrNull { it.adapter?.itemCount == 26 } }
            repeat(25) { server.idle(); Thread.sleep(20) }
        }
        assertEquals(26, list.adapter!!.itemCount)
        // Newest first: the second page starts after the 7th episode, the last of the first page.
        assertEquals(asked.toString(), listOf(false, true), asked.filter { "/series/1001/episodes?" in it }.map { "next_to=7.0" in it })
    }
}
