/*
 * Implements RefreshAllAction by reading the current time asynchronously from TimeSource and
 * recording it as a Timestamp through ViewTimeRecorder.
 */
package app.domain.time

import app.common.time.TimeSource
import app.series.action.RefreshAllAction
import app.viewtime.ViewTimeRecorder
import app.model.time.Timestamp
import io.reactivex.Completable
import java.util.Date

class InformationViewUseCaseImpl(
    private val timeRepository: TimeSource,
    private val informationViewTimeRepository: ViewTimeRecorder
) : RefreshAllAction {
    override fun refreshAll(): Completable {
        // Recording starts only once the time source emits a Date, and an error from either step
        // fails the returned Completable.
        return timeRepository.nowAsync()
            .flatMapCompletable { recordViewTime(it) }
    }

    private fun recordViewTime(date: Date): Completable {
        return informationViewTimeRepository.recordViewTime(
            Timestamp(date)
        )
    }
}
