/*
 * Saves series view times and streams the stored list as an observable.
 */
package app.viewtime

import app.model.time.SeriesTime
import io.reactivex.Completable
import io.reactivex.Observable

interface ViewTimeRepository {

    fun saveViewTime(viewTime: SeriesTime): Completable

    fun getViewTimes(): Observable<List<SeriesTime>>
}
