/*
 * Saves and observes per-user series view times in the default Realm through RxJava streams.
 * saveViewHistory defers a blocking upsert, keyed by user and series id, that runs in a
 * transaction. It then re-reads the record and maps a detached copy of it. observeViewHistory
 * emits the user's full mapped history on every loaded change.
 */
package app.datastore.realm

import app.auth.UserId
import app.model.time.SeriesTime
import app.realm.realmObservable
import com.torritor.cyvezo.app.datastore.record.SeriesDetailViewRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import mapper2.SeriesDetailViewMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import repository.ViewHistoryRepository
import kotlinx.coroutines.CoroutineDispatcher

class RealmSeriesDetailViewDataStore(private val realmCoroutineDispatcher: CoroutineDispatcher) :
    ViewHistoryRepository {

    override fun saveViewHistory(
        userId: UserId,
        viewTime: SeriesTime,
    ): Single<SeriesTime> {
        return Single.defer { upsertViewTimeSingle(userId, viewTime) }
    }

    private fun upsertViewTimeSingle(
        userId: UserId,
        viewTime: SeriesTime,
    ): Single<SeriesTime> {
        return Single.fromCallable { upsertViewTimeBlocking(userId, viewTime) }
    }

    private fun upsertViewTimeBlocking(
        userId: UserId,
        viewTime: SeriesTime,
    ): SeriesTime {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { upsertViewTimeInTransaction(userId, viewTime, it) }
            val record =
                SeriesDetailViewRecord.queryByUserAndSeries(realm, userId, viewTime.seriesId)
                    .findFirst()?.let { realm.copyFromRealm(it) }
                    ?: throw IllegalStateException("Failed to create record")
            return SeriesDetailViewMapper.map(record)
        }

    }

    /**
     * An existing record for this user and series is reused, so saving the same series again
     * overwrites its time instead of adding a row. updatedAt takes the caller's viewTime.time, not
     * the current clock, and a missing UserRecord is created with userId.code as its key.
     */
    private fun upsertViewTimeInTransaction(
        userId: UserId,
        viewTime: SeriesTime,
        realm: Realm,
    ) {
        val record =
            SeriesDetailViewRecord.queryByUserAndSeries(realm, userId, viewTime.seriesId).findFirst()
                ?: realm.createObject(SeriesDetailViewRecord::class.java)

        val user = UserRecord.queryByUser(realm, userId).findFirst()
            ?: realm.createObject(UserRecord::class.java, userId.code)

        record.user = user
        record.seriesId = viewTime.seriesId.code
        record.updatedAt = viewTime.time
    }

    override fun observeViewHistory(userId: UserId): Observable<List<SeriesTime>> {
        // Every emission re-maps all of the user's records, and the loaded results go to the
        // mapper directly rather than being copied into a list first.
        return realmObservable(realmCoroutineDispatcher) { realm ->
            SeriesDetailViewRecord.queryByUser(realm, userId)
                .findAll()
                .asChangesetObservable()
                .filter { change -> change.collection.isLoaded }
                .map { change ->
                    SeriesDetailViewMapper.mapList(change.collection)
                }

        }
    }
}
