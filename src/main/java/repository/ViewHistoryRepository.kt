/*
 * Records the times each user views series and streams the stored list; saving returns the saved
 * SeriesTime.
 */
package repository

import app.auth.UserId
import app.model.time.SeriesTime
import io.reactivex.Observable
import io.reactivex.Single

interface ViewHistoryRepository {
    fun saveViewHistory(userId: UserId, viewTime: SeriesTime): Single<SeriesTime>
    fun observeViewHistory(userId: UserId): Observable<List<SeriesTime>>
}
