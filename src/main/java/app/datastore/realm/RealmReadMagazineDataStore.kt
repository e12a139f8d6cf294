/*
 * Stores and reads per-user magazine read statuses in the default Realm and exposes them as RxJava
 * Single and Observable streams. Each one-shot operation is deferred, so its blocking Realm work
 * runs only when subscribed. That work opens and closes its own Realm instance and maps a detached
 * copy of the record to MagazineReadStatus. Write operations run inside a transaction and then
 * re-read the record in order to return it. Both observing methods share observeQuery, which runs
 * a caller-supplied query through realmObservable on realmCoroutineDispatcher and emits a freshly
 * mapped list on each change.
 */
package app.datastore.realm

import app.auth.UserId
import app.model.MagazineReadStatus
import app.realm.realmObservable
import com.torritor.cyvezo.app.datastore.record.ReadMagazineRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import mapper2.ReadMagazineMapper
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmQuery
import repository.MagazineStatusRepository
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Date

class RealmReadMagazineDataStore(private val realmCoroutineDispatcher: CoroutineDispatcher) :
    MagazineStatusRepository {

    override fun getMagazineStatuses(
        userId: UserId,
        magazineIds: List<MagazineId>,
    ): Single<List<MagazineReadStatus>> {
        // Deferring means the Realm lookup does not happen when this method is called; it runs on
        // each subscription, on the subscribing thread.
        return Single.defer { getReadMagazinesSingle(userId, magazineIds) }
    }

    override fun observeMagazineStatuses(
        userId: UserId,
        magazineIds: List<MagazineId>,
    ): Observable<List<MagazineReadStatus>> {
        return observeQuery { realm -> queryByMagazineIds(userId, magazineIds, realm) }
    }

    override fun setMagazineStatus(
        userId: UserId,
        magazineId: MagazineId,
        readStatus: Int,
    ): Single<MagazineReadStatus> {
        // This only updates an existing record: if none exists for this user and magazine, the
        // returned Single fails rather than creating one, unlike setLabelMagazineStatus.
        return Single.defer { updateReadStatusSingle(userId, magazineId, readStatus) }
    }

    override fun setLabelMagazineStatus(
        userId: UserId,
        labelId: MagazineLabelId,
        magazineId: MagazineId,
        readStatus: Int,
    ): Single<MagazineReadStatus> {
        return Single.defer { upsertReadStatusSingle(userId, magazineId, labelId, readStatus) }
    }

    override fun getMagazineStatus(
        userId: UserId,
        magazineId: MagazineId,
    ): Single<MagazineReadStatus> {
        return Single.defer { getReadMagazineSingle(userId, magazineId) }
    }

    override fun observeLabelMagazineStatuses(
        userId: UserId,
        labelId: MagazineLabelId,
    ): Observable<List<MagazineReadStatus>> {
        return observeQuery { realm -> queryByLabelId(userId, labelId, realm) }
    }

    private fun queryByLabelId(
        userId: UserId,
        labelId: MagazineLabelId,
        db: Realm,
    ): RealmQuery<ReadMagazineRecord> {
        // Field names are passed as strings and must match ReadMagazineRecord's property names,
        // otherwise Realm rejects the query at run time.
        return ReadMagazineRecord.queryByUser(db, userId)
            .equalTo("labelId", labelId.code)
    }

    private fun queryByMagazineIds(
        userId: UserId,
        magazineIds: List<MagazineId>,
        db: Realm,
    ): RealmQuery<ReadMagazineRecord> {
        // Magazine ids are turned into their codes so the in filter matches the stored magazineId
        // values, and the user filter still applies, so other users' records for the same
        // magazines are excluded.
        return ReadMagazineRecord.queryByUser(db, userId)
            .`in`("magazineId", magazineIds.map { it.code }.toTypedArray())
    }

    /**
     * 単一雑誌の読了ステータスを更新する
     */
    private fun updateReadStatusSingle(
        userId: UserId,
        magazineId: MagazineId,
        readStatus: Int,
    ): Single<MagazineReadStatus> {
        return Single.fromCallable {
            updateReadStatusBlocking(userId, magazineId, readStatus)
        }
    }

    private fun updateReadStatusBlocking(
        userId: UserId,
        magazineId: MagazineId,
        readStatus: Int,
    ): MagazineReadStatus {
        // use closes the Realm instance when the block exits, including on exceptions. If
        // setReadStatus throws inside executeTransaction, Realm cancels the transaction and
        // rethrows, so nothing is written and the Single errors.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                setReadStatus(userId, magazineId, readStatus, realm)
            }
            // The record is read again after the transaction commits and copied out with
            // copyFromRealm, so the mapper receives an unmanaged object detached from this
            // instance.
            val record = ReadMagazineRecord.queryByUserAndMagazine(realm, userId, magazineId)
                .findFirst()?.let { realm.copyFromRealm(it) }
                ?: throw IllegalStateException("Failed to create record")
            return ReadMagazineMapper.map(record)
        }
    }

    private fun setReadStatus(
        userId: UserId,
        magazineId: MagazineId,
        readStatus: Int,
        realm: Realm,
    ) {
        // This needs an existing record and must run inside a write transaction, because it
        // modifies a managed object; updatedAt is stamped with the current time.
        val record = ReadMagazineRecord.queryByUserAndMagazine(realm, userId, magazineId).findFirst()
            ?: throw Exception("Record is not found")
        record.readStatus = readStatus
        record.updatedAt = Date()
    }

    /**
     * 雑誌・レーベルの読了ステータスを更新します
     */
    private fun upsertReadStatusSingle(
        userId: UserId,
        magazineId: MagazineId,
        labelId: MagazineLabelId,
        readStatus: Int,
    ): Single<MagazineReadStatus> {
        return Single.fromCallable {
            upsertReadStatusBlocking(userId, magazineId, labelId, readStatus)
        }
    }

    private fun upsertReadStatusBlocking(
        userId: UserId,
        magazineId: MagazineId,
        labelId: MagazineLabelId,
        readStatus: Int,
    ): MagazineReadStatus {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                upsertReadStatusInTransaction(userId, magazineId, labelId, readStatus, realm)
            }
            val record = ReadMagazineRecord.queryByUserAndMagazine(realm, userId, magazineId)
                .findFirst()?.let { realm.copyFromRealm(it) }
                ?: throw IllegalStateException("Failed to create record")
            return ReadMagazineMapper.map(record)
        }
    }

    /**
     * Finds the user's record for this magazine or creates a new one, and likewise finds or
     * creates the UserRecord keyed by userId.code, then overwrites the link, ids and status. For
     * example, status 2 for a magazine with no record creates that record; a later call with
     * status 3 finds the same record and overwrites it, so it then holds 3. Unlike setReadStatus,
     * this does not set updatedAt.
     */
    private fun upsertReadStatusInTransaction(
        userId: UserId,
        magazineId: MagazineId,
        labelId: MagazineLabelId,
        readStatus: Int,
        realm: Realm,
    ) {
        val record =
            ReadMagazineRecord.queryByUserAndMagazine(realm, userId, magazineId).findFirst()
                ?: realm.createObject(ReadMagazineRecord::class.java)

        val user = UserRecord.queryByUser(realm, userId).findFirst()
            ?: realm.createObject(UserRecord::class.java, userId.code)

        record.user = user
        record.magazineId = magazineId.code
        record.labelId = labelId.code
        record.readStatus = readStatus
    }

    private fun getReadMagazineSingle(
        userId: UserId,
        magazineId: MagazineId,
    ): Single<MagazineReadStatus> {
        return Single.fromCallable {
            getReadMagazineBlocking(userId, magazineId)
        }
    }

    private fun getReadMagazineBlocking(
        userId: UserId,
        magazineId: MagazineId,
    ): MagazineReadStatus {
        // With no stored record this throws, so the Single errors instead of emitting a default
        // status.
        Realm.getDefaultInstance().use { realm ->
            val record =
                ReadMagazineRecord.queryByUserAndMagazine(realm, userId, magazineId).findFirst()
                    ?.let { realm.copyFromRealm(it) } ?: throw Exception("Record is not found")
            return ReadMagazineMapper.map(record)
        }

    }

    private fun getReadMagazinesSingle(
        userId: UserId,
        magazineIds: List<MagazineId>,
    ): Single<List<MagazineReadStatus>> {
        return Single.fromCallable {
            getReadMagazinesBlocking(userId, magazineIds)
        }
    }

    private fun getReadMagazinesBlocking(
        userId: UserId,
        magazineIds: List<MagazineId>,
    ): List<MagazineReadStatus> {
        // findAll returns only records that exist, so magazines without a record are simply absent
        // and the result can be shorter than magazineIds.
        Realm.getDefaultInstance().use { realm ->
            val records =
                ReadMagazineRecord.queryByUserAndMagazines(realm, userId, magazineIds).findAll()
                    ?.let { realm.copyFromRealm(it) } ?: throw Exception("Record is not found")
            return records.map { ReadMagazineMapper.map(it) }
        }
    }

    /**
     * 検索結果を監視し、読み込み済みの変更ごとに読了ステータスへ変換して流す
     * @param queryProvider 検索クエリを作る処理 Realm -> RealmQuery<ReadMagazineRecord>
     */
    private fun observeQuery(queryProvider: (Realm) -> RealmQuery<ReadMagazineRecord>):
            Observable<List<MagazineReadStatus>> {
        // Each emission re-maps the whole current result set, not just the changed rows, and
        // changesets whose collection is not yet loaded are dropped so that only loaded results
        // reach the mapper.
        return realmObservable(realmCoroutineDispatcher) { realm ->
            queryProvider(realm)
                .findAll()
                .asChangesetObservable()
                .filter { change -> change.collection.isLoaded }
                .map { change -> ReadMagazineMapper.mapList(change.collection.toList()) }

        }
    }
}
