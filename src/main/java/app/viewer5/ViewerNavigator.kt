package app.viewer5

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import com.torritor.cyvezo.domain.model.tableofcontents.magazine.RelatedMagazineContent
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import ui.navigation.NavigatorBase
import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import app.navigation3.AppLinks
import com.torritor.cyvezo.domain.model.id.BookId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import navigation.R

/**
 * Opens another book from the viewer, with one entry point per content type.
 */
abstract class ViewerNavigator : NavigatorBase(){
    /**
     * An episode opens without a reading position.
     */
    abstract fun openEpisode(episodeId: EpisodeId, seriesId: SeriesId)

    /**
     * A magazine also carries its related contents.
     */
    abstract fun openMagazine(magazineId: MagazineId, readingPosition: ReadingPosition, relatedMagazineContents: List<RelatedMagazineContent>)

    abstract fun openVolume(volumeId: VolumeId, readingPosition: ReadingPosition)

    /** Shares the episode's link (the app's own /episode/{code} URL) through the share sheet. */
    open fun shareEpisode(episodeCode: String) {
        withNavController {
            val link = AppLinks.holder.privacyUri.buildUpon().appendPath("episode").appendPath(episodeCode).build()
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link.toString())
            context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    open fun openProduct(product: Product) {
        navigateSafe(ViewerNavDirections.actionViewerToPurchase(product))
    }

    /** Leaves the viewer for the graph's start screen. */
    open fun navigateToTop() {
        withNavController { popBackStack(graph.startDestinationId, false) }
    }

    /**
     * Opens the viewer again on another book (the next or previous one, or the one just bought),
     * telling it how it was bought. The viewer is the current destination, which navigateSafe
     * would skip.
     */
    open fun openPurchase(bookId: BookId, purchasedType: PurchasedType) {
        withNavController { navigate(ViewerNavDirections.actionViewerSelf(bookId, purchasedType)) }
    }

    /** The Premium tab (the graph's premiumTop action), where membership is offered. */
    open fun openPremiumTop() {
        navigateSafe(ActionOnlyNavDirections(R.id.premiumTop))
    }

    open fun openSeriesDetail(seriesId: SeriesId) {
        navigateSafe(ViewerNavDirections.actionViewerToSeriesDetail(seriesId = seriesId))
    }

    /** Opens the comment list of the episode with [episodeCode]. */
    open fun openCommentList(episodeCode: String) {
        navigateSafe(ViewerNavDirections.actionViewerToCommentList(jp.co.jalvozo.cyvezo.domain.model.id.Id(episodeCode)))
    }
}
