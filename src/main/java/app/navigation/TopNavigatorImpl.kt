/*
 * Turns clicks on the top screen into navigation. Most overrides build a TopDirections action from
 * their argument and pass it to navigateSafe. onFreeSerialOpenPageClick adds the shared nav
 * options, and onSeriesClick uses a series-detail action that also carries DralaTecReferrer.Home.
 * onBannerClick runs inside withNavController, so the banner link is first tried against the graph
 * with the same options, with an article screen fallback for web links.
 */
package app.navigation

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.article.IdRes2
import app.cyroza.NavigationGraph
import app.util.navigateToUri
import app.viewmodel.Episode
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailNavDirections
import jp.co.jalvozo.cyvezo.feature.top.TopActions
import jp.co.jalvozo.cyvezo.feature.top.TopDirections

@StabilityInferred(parameters = 0)
internal class TopNavigatorImpl : TopActions() {
    /**
     * These options pop back to the top tab without removing it and save the popped state. They
     * also restore state saved earlier for the target and skip adding a new copy when the target
     * is already on top. Each call builds a fresh NavOptions.
     */
    private fun defaultNavOptions(): NavOptions = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .setPopUpTo(NavigationGraph.topTabId, inclusive = false, saveState = true)
        .build()

    // Web links the navigation graph cannot handle are opened in the article screen.
    private fun handleBannerClick(banner: Episode, navigator: TopNavigatorImpl, controller: NavController)
            = banner.thumbnailUrl?.let { Uri.parse(it) }?.also { uri ->
        val handled = controller.navigateToUri(uri, navigator.defaultNavOptions())
        // The fallback calls controller.navigate directly with the article destination id and an
        // ArticleFragmentArgs bundle, so it bypasses navigateSafe and the default options. For
        // example, an http link with no matching deep link opens the article screen with that link
        // as its ArticleLink. An unmatched link with any other scheme is dropped.
        if (!handled && (uri.scheme == "https" || uri.scheme == "http")) {
            controller.navigate(
                IdRes2.articleDestinationId,
                ArticleFragmentArgs(ArticleLink(uri.toString())).toBundle()
            )
        }
    } ?: Unit

    override fun onBannerClick(banner: Episode) = withNavController { handleBannerClick(banner, this@TopNavigatorImpl, this) }

    override fun onZenvelixMagazineClick(
        magazineDatabaseId: String,
        type: ZenvelixMagazineType
    ) = navigateSafe(TopDirections.actionToZenvelix(magazineDatabaseId, type))

    override fun onEpisodeClick(episodeId: EpisodeId) = navigateSafe(TopDirections.actionToViewer(episodeId))

    override fun onEpisodeReadClick(episodeId: EpisodeId) = navigateSafe(TopDirections.actionToImmersiveTransition(episodeId))

    override fun onNoticeClick(id: String) = navigateSafe(TopDirections.actionToFeaturedSeriesList(id))

    override fun onFreeSerialOpenPageClick(type: FreeSerialOpenPageType) = navigateSafe(TopDirections.actionToFreeSerial(type), defaultNavOptions())

    override fun onCampaignClick(campaignId: CampaignId) = navigateSafe(TopDirections.actionToFreeSeriesCampaigns(campaignId))

    override fun onRankingMoreClick(rankingId: RankingId?) = navigateSafe(TopDirections.actionToRankings(rankingId))

    override fun onSeriesDetailClick(seriesId: SeriesId) = navigateSafe(TopDirections.actionToSeriesDetail(seriesId))

    override fun onSeriesClick(seriesId: SeriesId) = navigateSafe(
        SeriesDetailNavDirections.actionToSeriesDetail(seriesId, DralaTecReferrer.Home)
    )


    override fun onSeriesLongClick(seriesId: SeriesId) = navigateSafe(TopDirections.actionToSeriesDetail(seriesId))

    override fun onVerticalSeriesListClick(type: VerticalSeriesListType) = navigateSafe(TopDirections.actionToVerticalSeriesList(type))
}
