/*
 * Turns clicks on the free latest episode screen into navigation. Most overrides build one
 * FreeLatestEpisodeDirections action from their argument and pass it to navigateSafe. openBanner
 * runs inside withNavController instead, so the banner's link is tried against the navigation
 * graph first. If the graph cannot handle an http or https link, it falls back to openArticle.
 */
package app.navigation

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import app.util.navigateToUri
import app.viewmodel.Episode
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeDirections
import jp.co.jalvozo.cyvezo.feature.freelatestepisode.FreeLatestEpisodeNavigator

@StabilityInferred(parameters = 0)
class FreeLatestEpisodeNavigatorImpl : FreeLatestEpisodeNavigator() {
    /**
     * As the top navigator: web links the navigation graph cannot handle open in the article
     * screen; a null thumbnailUrl does nothing.
     */
    private fun handleBannerClick(banner: Episode, controller: NavController)
            = banner.thumbnailUrl?.let { Uri.parse(it) }?.also { uri ->
        if (!controller.navigateToUri(uri) && (uri.scheme == "https" || uri.scheme == "http")) openArticle(ArticleLink(uri.toString()))
    } ?: Unit

    override fun openArticle(articleLink: ArticleLink) {
        val dir = FreeLatestEpisodeDirections.actionToArticle(articleLink)
        navigateSafe(dir)
    }

    override fun openMagazine(magazineDatabaseId: String) {
        val dir = FreeLatestEpisodeDirections.actionToZenvelix(magazineDatabaseId)
        navigateSafe(dir)
    }

    /**
     * Inside withNavController the receiver is a NavController, which is handed to
     * handleBannerClick as this. A banner whose link the graph cannot match and whose scheme is
     * neither http nor https triggers no further call.
     */
    override fun openBanner(banner: Episode) = withNavController {
        handleBannerClick(banner, this)
    }

    override fun openSeries(seriesId: SeriesId) {
        val dir = FreeLatestEpisodeDirections.actionToSeriesDetail(seriesId)
        navigateSafe(dir)
    }

    override fun openSeriesList(type: VerticalSeriesListType) {
        val dir = FreeLatestEpisodeDirections.actionToVerticalSeriesList(type)
        navigateSafe(dir)
    }
}
