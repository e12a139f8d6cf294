/*
 * Resolves the current user, then reads or writes that user's series view history through the
 * history store, keyed by userId. Each subscription looks up the user once before it switches to
 * the store, so a later change of user does not redirect a stream that is already running.
 */
package viewtime

import app.model.time.SeriesTime
import app.viewtime.ViewTimeRepository as SeriesViewTimeRecorder
import io.reactivex.Completable
import io.reactivex.Observable
import repository.UserRepository
import repository.ViewHistoryRepository

class SeriesViewTimeRepository(private val authenticationDataStore: UserRepository,
                               private val seriesDetailViewDataStore: ViewHistoryRepository) :
        SeriesViewTimeRecorder {
    override fun getViewTimes(): Observable<List<SeriesTime>> =
            authenticationDataStore.observeCurrentUser()
                    .flatMapObservable { seriesDetailViewDataStore.observeViewHistory(it.userId) }

    override fun saveViewTime(viewTime: SeriesTime): Completable =
            authenticationDataStore.observeCurrentUser()
                    .flatMap { seriesDetailViewDataStore.saveViewHistory(it.userId, viewTime) }
                    .ignoreElement()
}
