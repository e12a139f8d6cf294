/*
 * Routes campaign screen events to navigation: series ids go through generated CampaignDirections
 * actions, while a URI is first offered to the local nav graph and only then falls back to the
 * article destination.
 */
package app.navigation

import android.net.Uri
import app.article.IdRes2
import app.util.navigateToUri
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import com.torritor.cyvezo.presentation.article.view.ArticleFragmentArgs
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignDirections
import jp.co.jalvozo.cyvezo.feature.campaign.CampaignNavigator

class CampaignNavigationHandler : CampaignNavigator() {

    override fun openUri(uri: Uri) {
        // As the home's banners: web links the navigation graph cannot handle open in the article
        // screen.
        withLocalNavController {
            // The article fallback runs only when navigateToUri returns false and the scheme is
            // http or https; an unmatched URI with any other scheme, such as a custom one, is
            // dropped with no navigation.
            if (!it.navigateToUri(uri) && (uri.scheme == "https" || uri.scheme == "http")) {
                it.navigate(IdRes2.articleDestinationId, ArticleFragmentArgs(ArticleLink(uri.toString())).toBundle())
            }
        }
    }

    override fun openSeries(seriesId: SeriesId) {
        safeNavigate(CampaignDirections.actionCampaignToSeries(seriesId))
    }

    override fun openSeriesDetail(seriesId: SeriesId) {
        safeNavigate(CampaignDirections.actionCampaignToVolumeList(seriesId))
    }
}
