/*
 * Records one view timestamp and signals completion asynchronously.
 */
package app.viewtime

import app.model.time.Timestamp
import io.reactivex.Completable

interface ViewTimeRecorder {
    fun recordViewTime(viewTime: Timestamp): Completable
}
