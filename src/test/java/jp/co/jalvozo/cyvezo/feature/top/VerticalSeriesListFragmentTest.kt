/*
 * Opens the shell on the stub server and waits for the home TopFragment. It taps the "more" of the
 * おすすめ section and waits for VerticalSeriesListFragment, until two stub series titles appear among
 * its Compose texts. Tapping one of them must open SeriesDetailFragment for that series.
 */
package jp.co.jalvozo.cyvezo.feature.top

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.firstList
import testing.tapMore

/** The home's おすすめ "more" opens the recommended list, which shows the server's series; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class VerticalSeriesListFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun recommendedMoreListsTheSeriesAndOpensOne() {
        val shell = server.openShell()
        val home = server.waitFor { server.current(shell) as? TopFragment }
        // Retried through waitFor because the home list may not yet contain the おすすめ section when
        // first checked.
        server.waitFor { tapMore(firstList(home.requireView()), "おすすめ") }
        val list = server.waitFor { server.current(shell) as? VerticalSeriesListFragment }
        server.waitFor {
            AppOnStubServer.composeTexts(list.requireView()).takeIf { "鉄の翼と七つの海" in it && "となりの魔法使い" in it }
        }

        AppOnStubServer.tap(list.requireView(), "となりの魔法使い")
        val series = server.waitFor { server.current(shell) as? SeriesDetailFragment }
        // The tapped title maps to series id "1005" in the stub data, and it reaches the detail
        // screen through its navigation arguments.
        assertEquals(SeriesId("1005"), SeriesDetailFragmentArgs.fromBundle(series.requireArguments()).seriesId)
    }
}
