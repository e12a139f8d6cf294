/*
 * Keeps like counts per series and date in Realm. deleteReadHistory adds one to the count for a
 * series and date, and getReadHistory lists the counts stored for a date as MyLikeEntity values.
 * Both public methods defer their work to subscription through Completable.defer or Single.defer.
 * Each call opens the default Realm and closes it through use. Writes run inside
 * executeTransaction, so a failure rolls back the change and reaches the subscriber as an error.
 */
package app.datastore.realm

import app.likes.MyLikeEntity
import com.torritor.cyvezo.app.datastore.record.MyLikeRecord
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.Realm
import repository.ReadHistoryRepository
import java.util.Date

class RealmMyLikeDataStore : ReadHistoryRepository {

    override fun deleteReadHistory(
        seriesId: SeriesId,
        date: Date,
    ): Completable = Completable.defer { incrementLikeSingle(seriesId, date) }

    private fun incrementLikeSingle(
        seriesId: SeriesId,
        date: Date,
    ): Completable = Completable.fromAction { incrementLikeInTransaction(seriesId, date) }

    private fun incrementLikeInTransaction(seriesId: SeriesId, date: Date) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { applyLikeIncrement(seriesId, date, realm) }
        }
    }

    // Adds one to the like count of the series for the given date, creating the record if needed.
    private fun applyLikeIncrement(
        seriesId: SeriesId,
        date: Date,
        realm: Realm,
    ) {
        val like = MyLikeRecord
            .queryBySeriesAndDate(realm, seriesId, date)
            .findFirst() ?: realm.createObject(MyLikeRecord::class.java)
        // The key fields are set on every call, so a freshly created record gets its series and
        // date before commit. Example: a found record with count 3 becomes 4, and two calls for
        // the same series and date add 2.
        like.seriesId = seriesId.code
        like.date = date
        like.count += 1
    }

    private fun listLikesSingle(date: Date): Single<List<MyLikeEntity>> =
        Single.fromCallable { listLikesInTransaction(date) }

    /**
     * Each result is copied out of Realm before mapping, so the list stays valid after use closes
     * the Realm. A date with no records gives an empty list.
     */
    private fun listLikesInTransaction(date: Date): List<MyLikeEntity> = Realm.getDefaultInstance().use { realm ->
        MyLikeRecord
            .queryByDate(realm, date)
            .findAll()
            .map { realm.copyFromRealm(it) }
            .toList()
            .map {
                MyLikeEntity(
                    seriesId = SeriesId(it.seriesId),
                    date = it.date,
                    count = it.count,
                )
            }
    }

    override fun getReadHistory(
        date: Date,
    ): Single<List<MyLikeEntity>> = Single.defer { listLikesSingle(date) }
}
