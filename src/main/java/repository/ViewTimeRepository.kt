/*
 * Saves a viewing timestamp for a user and returns the saved value.
 */
package repository

import app.auth.UserId
import app.model.time.Timestamp
import io.reactivex.Single

interface ViewTimeRepository {
    fun saveViewTime(userId: UserId, viewTime: Timestamp): Single<Timestamp>
}
