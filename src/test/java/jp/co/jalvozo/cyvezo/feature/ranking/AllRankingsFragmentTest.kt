/*
 * Opens the app shell on the stub server, taps the home's ranking "more" and waits for the
 * rankings fragment to be current. It reads the texts of whichever ranking page is resumed, to
 * check the first tab's content. It then taps the 総合 tab and waits until the overall ranking's
 * title shows.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import jp.co.jalvozo.cyvezo.feature.ranking.databinding.AllRankingsFragmentBinding
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.firstList
import testing.tapMore

/** The home's ranking "more" opens the rankings on the first tab; tapping the 総合 tab shows the overall ranking. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AllRankingsFragmentTest {
    @get:Rule val server = AppOnStubServer()

    /**
     * Returns null when no RankingFragment child is resumed, or when more than one is, as can
     * happen while pages switch, so waitFor keeps trying until exactly one page is showing.
     */
    private fun AllRankingsFragment.shownPage(): List<String>? =
        childFragmentManager.fragments.filterIsInstance<RankingFragment>().singleOrNull { it.isResumed }
            ?.let { AppOnStubServer.composeTexts(it.requireView()) }

    @Test
    fun tappingATabShowsItsRanking() {
        val activity = server.openShell()
        val home = server.current(activity)
        server.waitFor { tapMore(firstList(home.requireView()), "ランキング") }
        val rankings = server.waitFor { server.current(activity) as? AllRankingsFragment }
        val tabs = AllRankingsFragmentBinding.bind(rankings.requireView()).tabLayout
        // The first tab, オリジナル, is shown: its ranking has no 月影の探偵事務所, the overall first.
        val original = server.waitFor { rankings.shownPage()?.takeIf { "鉄の翼と七つの海" in it } }
        // The page only counts as the first tab once its own title has appeared. That way, the
        // missing overall title is not just a page that has not loaded yet.
        assertFalse("月影の探偵事務所" in original)

        // Tabs can be added or labelled late. waitFor retries until a tab whose text is 総合 exists,
        // then clicks its view as a user would.
        server.waitFor { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == "総合" } }.view.performClick()
        server.waitFor { rankings.shownPage()?.takeIf { "月影の探偵事務所" in it } }
    }
}
