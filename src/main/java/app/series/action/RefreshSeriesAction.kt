/*
 * Contract for refreshing one series by id, finishing as a Completable.
 */
package app.series.action

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable

interface RefreshSeriesAction {

  fun refreshSeries(seriesId: SeriesId): Completable

}
