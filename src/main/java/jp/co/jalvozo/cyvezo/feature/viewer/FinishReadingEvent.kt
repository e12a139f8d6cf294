/*
 * Closed set of actions from the finish-reading page, each carrying the ids or objects its handler
 * needs; because it is sealed, a when over it can be exhaustive without an else branch.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.sharing.Sharable
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product

sealed interface FinishReadingEvent {
    data class OpenSeriesDetail(val seriesId: SeriesId): FinishReadingEvent
    data class RemoveFromMyList(val seriesId: SeriesId): FinishReadingEvent
    data class ShareProduct(val sharable: Sharable, val seriesId: SeriesId): FinishReadingEvent
    data class PurchaseProduct(val product: Product): FinishReadingEvent
    data class AddToMyList(val seriesId: SeriesId): FinishReadingEvent
}
