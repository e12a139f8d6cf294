/*
 * Records an information view time for the current user. The user is resolved first and its userId
 * goes to the store's saveViewTime. The returned value is then dropped, so callers see only
 * completion or an error.
 */
package viewtime

import app.model.time.Timestamp
import app.viewtime.ViewTimeRecorder
import io.reactivex.Completable
import repository.ViewTimeRepository as InformationViewRepository
import repository.UserRepository

class ViewTimeRepository(private val authenticationDataStore: UserRepository,
                         private val informationViewDataStore: InformationViewRepository) :
        ViewTimeRecorder {
    override fun recordViewTime(viewTime: Timestamp): Completable =
            authenticationDataStore.observeCurrentUser()
                    .flatMap { informationViewDataStore.saveViewTime(it.userId, viewTime) }
                    .ignoreElement()
}
