/*
 * Implements RefreshSeriesAction by reading the current time from TimeSource and saving it with
 * the given series id as a SeriesTime in ViewTimeRepository.
 */
package app.domain.time

import app.common.time.TimeSource
import app.series.action.RefreshSeriesAction
import app.model.time.SeriesTime
import app.viewtime.ViewTimeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import java.util.Date

class SeriesDetailViewUseCaseImpl(
    private val timeRepository: TimeSource,
    private val seriesDetailViewTimeRepository: ViewTimeRepository
) : RefreshSeriesAction {
    override fun refreshSeries(seriesId: SeriesId): Completable {
        // Saving starts only after the time source emits a Date, and the lambda captures the
        // series id. An error from either step fails the Completable.
        return timeRepository.nowAsync()
            .flatMapCompletable { recordSeriesViewTime(seriesId, it) }
    }

    private fun recordSeriesViewTime(seriesId: SeriesId, date: Date): Completable {
        return seriesDetailViewTimeRepository.saveViewTime(
            SeriesTime(seriesId = seriesId, time = date)
        )
    }
}
