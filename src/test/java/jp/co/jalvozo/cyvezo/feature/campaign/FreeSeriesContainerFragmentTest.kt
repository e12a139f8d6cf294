package jp.co.jalvozo.cyvezo.feature.campaign

import com.google.android.material.imageview.ShapeableImageView
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import com.torritor.cyvezo.presentation.top.view.TopActivity
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragment
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailFragmentArgs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.AppOnStubServer
import testing.findShown
import testing.firstList
import testing.hasText
import testing.scrollToRow
import ui.campaign.CampaignPagerBinding

/**
 * The home's banner to the free series opens the hub on the tab its link names (the
 * limited campaigns); tapping すべてのジャンル shows every genre's series, and a series tap
 * opens the series.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h1200dp")
class FreeSeriesContainerFragmentTest {
    @get:Rule val server = AppOnStubServer()

    private inline fun <reified T : androidx.fragment.app.Fragment> FreeSeriesContainerFragment.shownTab(): T? =
        childFragmentManager.fragments.filterIsInstance<T>().singleOrNull { it.isResumed }

    private fun openHub(activity: TopActivity): FreeSeriesContainerFragment {
        val home = server.current(activity)
        server.waitFor {
            val banner = scrollToRow(firstList(home.requireView())) { it.contentDescription == "無料で読める作品" }
            findShown(banner) { it.contentDescription == "無料で読める作品" }!!.performClick()
        }
        return server.waitFor { server.current(activity) as? FreeSeriesContainerFragment }
    }

    @Test
    fun bannerOpensTheHubAndASeriesTapOpensTheSeries() {
        val activity = server.openShell()
        val hub = openHub(activity)
        val tabs = CampaignPagerBinding.bind(hub.requireView()).tabs
        val campaign = server.waitFor { hub.shownTab<CampaignFragment>() }
        // The label row stands below its group's banners: scrolled to.
        server.waitFor { scrollToRow(firstList(campaign.requireView()), hasText("本日最終日")) }
        assertEquals("キャンペーン", tabs.getTabAt(tabs.selectedTabPosition)!!.text)

        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "すべてのジャンル" }.view.performClick()
        val genres = server.waitFor { hub.shownTab<AllGenresFragment>() }
        // The genres come shuffled: the first series shown is tapped.
        val (title, id) = server.waitFor { AppOnStubServer.composeTexts(genres.requireView()).firstNotNullOfOrNull { text -> SERIES[text]?.let { text to it } } }
        AppOnStubServer.tap(genres.requireView(), title)
        val series = server.waitFor { server.current(activity) as? SeriesDetailFragment }
        assertEquals(SeriesId(id), SeriesDetailFragmentArgs.fromBundle(series.requireArguments()).seriesId)
    }

    /** A campaign banner whose web link the app has no screen for opens that page in the article screen. */
    @Test
    fun campaignBannerOpensItsWebLinkInTheArticleScreen() {
        val activity = server.openShell()
        val hub = openHub(activity)
        val campaign = server.waitFor { hub.shownTab<CampaignFragment>() }
        // The first banner is the first of those ending today (6101).
        server.waitFor { scrollToRow(firstList(campaign.requireView())) { it is ShapeableImageView }.performClick() }
        val nav = server.navController(activity)
        // A dialog (the login bonus) may stand over the article screen.
        val article = server.waitFor { runCatching { nav.getBackStackEntry(top.R.id.article_fragment) }.getOrNull() }
        assertEquals("https://comic.example/info/entry/6101", ArticleFragmentArgs.fromBundle(article.arguments!!).articleLink?.url)
    }

    /** The genres failing to load, the hub says so rather than standing empty. */
    @Test
    fun aFailedGenresLoadIsShown() {
        val activity = server.openShell()
        server.waitFor { scrollToRow(firstList(server.current(activity).requireView())) { it.contentDescription == "無料で読める作品" } }
        // From now on the server answers no GraphQL request.
        server.http.createContext("/api/v1/graphql") { it.sendResponseHeaders(503, -1); it.close() }
        val hub = openHub(activity)
        server.waitFor { AppOnStubServer.viewTexts(hub.requireView()).takeIf { "予期しないエラーが発生しました" in it } }
    }

    private companion object {
        val SERIES = mapOf("星降る街のレシピ帳" to "1001", "鉄の翼と七つの海" to "1002", "月影の探偵事務所" to "1004", "となりの魔法使い" to "1005", "白銀のスプリンター" to "1006")
    }
}
