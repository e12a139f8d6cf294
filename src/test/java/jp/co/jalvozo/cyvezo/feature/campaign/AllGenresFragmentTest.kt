/*
 * Opens the home in the shell, scrolls its first list to the "無料で読める作品" banner and taps it to
 * reach FreeSeriesContainerFragment, then finds the すべてのジャンル tab. The stub server is stopped
 * before that tab opens, so its load fails until the retry text shows. A new server is started on
 * the same port and retry is tapped until one of the known genre names appears.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import stub.server.StubServer
import testing.AppOnStubServer
import testing.findShown
import testing.firstList
import testing.scrollToRow
import ui.campaign.CampaignPagerBinding

/** With the server gone the all-genres tab shows the error; its retry loads the genres once the server answers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AllGenresFragmentTest {
    @get:Rule val server = AppOnStubServer()

    @Test
    fun retryAfterAFailedLoadShowsTheGenres() {
        val activity = server.openShell()
        val home = server.current(activity)
        server.waitFor {
            val banner = scrollToRow(firstList(home.requireView())) { it.contentDescription == "無料で読める作品" }
            findShown(banner) { it.contentDescription == "無料で読める作品" }!!.performClick()
        }
        val hub = server.waitFor { server.current(activity) as? FreeSeriesContainerFragment }
        val tabs = CampaignPagerBinding.bind(hub.requireView()).tabs
        val allGenres = server.waitFor { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "すべてのジャンル" } }
        // The port is kept so the restarted server answers at the address the app already uses.
        val port = server.http.address.port
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.http.stop(0)

        allGenres.view.performClick()
        // singleOrNull gives null unless exactly one resumed AllGenresFragment exists, so the wait
        // lasts until the tab is shown.
        val tab = server.waitFor { hub.childFragmentManager.fragments.filterIsInstance<AllGenresFragment>().singleOrNull { it.isResumed } }
        val retry = tab.getString(app.view.R.string.button_retry)
        // The retry label is read from the app's resources, so the match follows that string.
        server.waitFor { AppOnStubServer.composeTexts(tab.requireView()).takeIf { retry in it } }

        // server.http is replaced, so later handler changes and stops act on the new server.
        server.http = StubServer.start(port)
        AppOnStubServer.tap(tab.requireView(), retry)
        // The genres come shuffled: any of them heads the tab.
        val genres = setOf("グルメ", "アクション・スポーツ", "ミステリー", "ファンタジー")
        server.waitFor { AppOnStubServer.composeTexts(tab.requireView()).takeIf { texts -> texts.any { it in genres } } }
    }
}
