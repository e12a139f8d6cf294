package app.navigation

import androidx.compose.runtime.internal.StabilityInferred
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import jp.co.jalvozo.cyvezo.feature.viewer.DayStrings
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerNavDirections
import app.navigation3.NavActionIds

/**
 * Routes viewer actions. Comment list, purchase, series detail and the default viewer all go
 * through navigateSafe; most of these actions come from ViewerNavDirections.factory, while series
 * detail comes from ViewerNavDirections directly. Reopening the viewer for another book goes
 * through navigateFrom with the viewer destination id instead.
 */
@StabilityInferred(parameters = 0)
internal class ViewerSeriesNavigatorImpl: DayStrings() {
    override fun openCommentList(id: String) {
        val dir = ViewerNavDirections.factory.actionViewerToCommentList(id)
        navigateSafe(dir)
    }

    override fun openPurchase(product: Product) {
        val dir = ViewerNavDirections.factory.actionViewerToPurchase(product = product)
        navigateSafe(dir)
    }

    override fun openSeriesDetail(seriesId: SeriesId) {
        val dir = ViewerNavDirections.actionViewerToSeriesDetail(seriesId = seriesId)
        navigateSafe(dir)
    }

    override fun openDefaultViewer() {
        val dir = ViewerNavDirections.factory.actionViewerDefault()
        navigateSafe(dir)
    }

    /**
     * This passes NavActionIds.viewerDestinationId alongside the action, the only call here that
     * names a destination id together with its direction.
     */
    override fun openViewerSelf(bookId: BookId, purchasedType: PurchasedType) {
        val dir = ViewerNavDirections.factory.actionViewerSelf(bookId, purchasedType)
        navigateFrom(NavActionIds.viewerDestinationId, dir)
    }
}
