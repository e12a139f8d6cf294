/*
 * Turns series detail events into navigation. Nearly all go through safeNavigate with an action
 * from SeriesDetailDirections.actions, passing ids, a Product, an AuthorModel or a purchase type
 * as arguments; the share event uses SeriesDirections instead. Opening series detail goes through
 * safeNavigateFrom with a destination id, and a banner tap first offers its URI to the local nav
 * graph, falling back to the article screen only for web links.
 */
package app.navigation

import android.net.Uri
import app.navigation3.NavActionIds
import app.navigation3.SeriesDirections
import app.util.navigateToUri
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import app.catalog.BannerModel
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.domain.model.purchase.DralaTecReferrer
import jp.co.jalvozo.cyvezo.feature.seriesdetail.EpisodeListViewModelActions
import jp.co.jalvozo.cyvezo.feature.seriesdetail.SeriesDetailDirections

class TopArticleNavigationHandler : EpisodeListViewModelActions() {

    /**
     * DralaTecReferrer.SeriesDetail travels as the referrer along with the series id.
     */
    override fun showSeries(seriesId: SeriesId) {
        safeNavigate(
            SeriesDetailDirections.actions.toChargeTicket(
                seriesId,
                DralaTecReferrer.SeriesDetail
            )
        )
    }

    override fun openSeriesDetail(seriesId: SeriesId) {
        // Navigates only from the series page, so a repeated tap after leaving it does nothing.
        safeNavigateFrom(NavActionIds.nav_homeFragment, SeriesDetailDirections.actions.seriesDetail(seriesId))
    }

    /**
     * The volume list action takes both ids; onSeriesSelected passes the same pair to episodeList
     * instead.
     */
    override fun openEpisodeList(seriesId: SeriesId, authorId: AuthorId) {
        safeNavigate(SeriesDetailDirections.actions.volumeList(seriesId, authorId))
    }

    override fun purchaseProduct(product: Product) {
        safeNavigate(SeriesDetailDirections.actions.purchase(product))
    }

    override fun openSeriesInfo(seriesId: SeriesId) {
        safeNavigate(SeriesDetailDirections.actions.signUpPromotion(seriesId))
    }

    override fun openPurchase() {
        safeNavigate(SeriesDetailDirections.actions.freeSerial())
    }

    override fun onSeriesSelected(seriesId: SeriesId, authorId: AuthorId) {
        safeNavigate(SeriesDetailDirections.actions.episodeList(seriesId, authorId))
    }

    /**
     * The actionOnly actions take no arguments, so nothing is carried to the next screen.
     */
    override fun openFirstEpisode() {
        safeNavigate(SeriesDetailDirections.actions.actionOnlyFirst())
    }

    override fun openVolumeDetail(volumeId: String) {
        safeNavigate(SeriesDetailDirections.actions.volumeDetail(volumeId))
    }

    override fun onRefresh() {
        safeNavigate(SeriesDetailDirections.actions.actionOnlyThird())
    }

    override fun onShare() {
        safeNavigate(SeriesDirections.toRecommendations())
    }

    override fun onBack() {
        safeNavigate(SeriesDetailDirections.actions.actionOnlySecond())
    }

    override fun toggleFollow() {
        safeNavigate(SeriesDetailDirections.actions.actionToggleFollow())
    }

    override fun openViewer(bookId: BookId, purchasedType: PurchasedType) {
        safeNavigate(SeriesDetailDirections.actions.viewer(bookId, purchasedType))
    }

    override fun openMagazine(magazineId: String) {
        safeNavigate(SeriesDetailDirections.actions.zenvelix(magazineId))
    }

    override fun openAuthor(author: AuthorModel) {
        safeNavigate(SeriesDetailDirections.actions.torleVia(author))
    }

    override fun onBannerClicked(bannerModel: BannerModel) {
        withLocalNavController { localNavController ->
            val uri = Uri.parse(bannerModel.linkUrl)
            // success is true only when the local graph matched the URI, and in that case the when
            // below does nothing more.
            val success = localNavController.navigateToUri(uri)

            // Web links the nav graph cannot handle open in the in-app article screen
            when {
                success -> Unit
                // For web links the original linkUrl string, not the parsed Uri, becomes the
                // ArticleLink; an unmatched URI with any other scheme, such as a custom one,
                // matches no branch and is ignored.
                uri.scheme == "http" || uri.scheme == "https" -> safeNavigate(
                    SeriesDetailDirections.actions.articleAction(
                        ArticleLink(bannerModel.linkUrl)
                    )
                )
            }
        }
    }
}
