/*
 * Stores each user's read status for each volume in the default Realm and serves it through the
 * repository interface as deferred Rx types. Every one-shot public method defers to a private
 * helper, so no Realm work happens until subscription. Each helper opens the default Realm, writes
 * inside a transaction when it changes data, and closes the instance afterwards. Write helpers
 * query the record again after the commit and copy it out of Realm before mapping, so the result
 * outlives the closed instance. The observing method instead passes a live query to
 * realmObservable with the injected dispatcher.
 */
package app.datastore.realm

import app.auth.UserId
import kotlinx.coroutines.CoroutineDispatcher as RealmCoroutineDispatcher
import mapper2.ReadVolumeMapper
import com.torritor.cyvezo.app.datastore.record.ReadVolumeRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import app.model.VolumeReadStatus
import app.realm.realmObservable
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import repository.VolumeStatusRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmResults
import io.realm.rx.CollectionChange
import java.util.Date

/**
 * The injected dispatcher is used only by observeVolumeStatuses; the other methods open Realm on
 * whichever thread subscribes.
 */
class RealmReadVolumeDataStore constructor(private val realmCoroutineDispatcher: RealmCoroutineDispatcher) : VolumeStatusRepository {

    /**
     * Records are reassigned rather than duplicated, so after completion fromId owns none of them
     * and toId owns all of them.
     */
    override fun copyVolumeStatuses(fromId: UserId, toId: UserId): Completable =
            Completable.defer { assignUserCompletable(fromId, toId) }

    override fun getVolumeStatuses(userId: UserId, seriesId: SeriesId): Single<List<VolumeReadStatus>> =
            Single.defer { listReadVolumesSingle(userId, seriesId) }

    override fun observeVolumeStatuses(userId: UserId, seriesId: SeriesId): Observable<List<VolumeReadStatus>> =
            realmObservable(realmCoroutineDispatcher) {
                // The query narrows the user's records to one series, and isLoaded2 passes only
                // changesets whose results have loaded.
                ReadVolumeRecord.queryByUser(it, userId)
                        .equalTo("seriesId", seriesId.code)
                        .findAll()
                        .asChangesetObservable()
                        .filter(::isLoaded2)
                        .map(::toVolumeList)
            }

    override fun getVolumeStatus(userId: UserId, volumeId: VolumeId): Single<VolumeReadStatus> =
            Single.defer { findReadVolumeSingle(userId, volumeId) }

    override fun setVolumeStatus(userId: UserId, volumeId: VolumeId, readStatus: Int): Single<VolumeReadStatus> =
            Single.defer { setReadStatusSingle(userId, volumeId, readStatus) }

    override fun saveVolumeStatus(userId: UserId, volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: Int): Single<VolumeReadStatus> =
            Single.defer { upsertReadVolumeSingle(userId, volumeId, volumeNumber, seriesId, readStatus) }

    private fun assignUserCompletable(fromId: UserId, toId: UserId): Completable =
            Completable.fromAction { assignUserTransaction(fromId, toId) }

    private fun assignUserTransaction(fromId: UserId, toId: UserId) {
        Realm.getDefaultInstance().use {
            it.executeTransaction { assignUserRecords(fromId, toId, it) }
        }
    }

    /**
     * Runs inside the caller's transaction; when fromId has no records, the only possible write is
     * creating the target UserRecord.
     */
    private fun assignUserRecords(fromId: UserId, toId: UserId, realm: Realm) {
        val records = ReadVolumeRecord.queryByUser(realm, fromId).findAll()

        val record = UserRecord.queryByUserId(realm, toId).findFirst()
                ?: realm.createObject<UserRecord>(UserRecord::class.java, toId.code)
        records.forEach { it.user = record }
    }

    private fun setReadStatusSingle(userId: UserId, volumeId: VolumeId, readStatus: Int): Single<VolumeReadStatus> =
            Single.fromCallable { setReadStatusAndGet(userId, volumeId, readStatus) }

    private fun setReadStatusAndGet(userId: UserId, volumeId: VolumeId, readStatus: Int): VolumeReadStatus {
        Realm.getDefaultInstance().use {
            it.executeTransaction { updateReadStatus(userId, volumeId, readStatus, it) }
            // This query runs after executeTransaction has committed, so it sees the new status; a
            // missing record raises IllegalStateException through error.
            return ReadVolumeMapper.map(ReadVolumeRecord.queryByUserAndVolume(it, userId, volumeId).findFirst()?.let(it::copyFromRealm)
                    ?: error("Failed to create record"))
        }
    }

    private fun updateReadStatus(userId: UserId, volumeId: VolumeId, readStatus: Int, realm: Realm) {
        // Unlike the upsert path, this never creates a record. An unknown user and volume pair
        // throws here, which cancels the transaction and fails the Single.
        val record = ReadVolumeRecord.queryByUserAndVolume(realm, userId, volumeId).findFirst()
                ?: throw Exception("Record is not found")

        record.readStatus = readStatus
        record.updatedAt = Date()
    }

    private fun upsertReadVolumeSingle(userId: UserId, volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: Int): Single<VolumeReadStatus> =
            Single.fromCallable { upsertReadVolume(userId, volumeId, volumeNumber, seriesId, readStatus) }

    private fun upsertReadVolume(userId: UserId, volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: Int): VolumeReadStatus {
        Realm.getDefaultInstance().use {
            it.executeTransaction { upsertReadVolumeInRealm(userId, volumeId, volumeNumber, seriesId, readStatus, it) }
            return ReadVolumeMapper.map(ReadVolumeRecord.queryByUserAndVolume(it, userId, volumeId).findFirst()?.let { r -> it.copyFromRealm(r) }
                    ?: error("Failed to create record"))
        }
    }

    /**
     * Finds the record for the user and volume pair or creates one. Every field is then rewritten,
     * so saving an existing record also replaces its volumeNumber and seriesId; for example, a
     * stored 1.5 becomes whatever value was passed.
     */
    private fun upsertReadVolumeInRealm(userId: UserId, volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: Int, realm: Realm) {
        val record = ReadVolumeRecord.queryByUserAndVolume(realm, userId, volumeId).findFirst()
                ?: realm.createObject<ReadVolumeRecord>(ReadVolumeRecord::class.java)

        // The user link is reset on every save, creating a UserRecord keyed by userId.code if none
        // exists yet.
        record.user = UserRecord.queryByUserId(realm, userId).findFirst()
                ?: realm.createObject(UserRecord::class.java, userId.code)
        record.volumeId = volumeId.code
        record.volumeNumber = volumeNumber
        record.seriesId = seriesId.code
        record.readStatus = readStatus
        record.updatedAt = Date()
    }

    private fun findReadVolumeSingle(userId: UserId, volumeId: VolumeId): Single<VolumeReadStatus> =
            Single.fromCallable { findReadVolume(userId, volumeId) }

    private fun findReadVolume(userId: UserId, volumeId: VolumeId): VolumeReadStatus {
        Realm.getDefaultInstance().use {

            // This read-only path opens no transaction; a missing record throws a plain Exception
            // that fails the Single.
            return ReadVolumeMapper.map(ReadVolumeRecord.queryByUserAndVolume(it, userId, volumeId).findFirst()?.let(it::copyFromRealm)
                    ?: throw Exception("Record is not found"))
        }
    }

    private fun listReadVolumesSingle(userId: UserId, seriesId: SeriesId): Single<List<VolumeReadStatus>> =
            Single.fromCallable { listReadVolumes(userId, seriesId) }

    private fun listReadVolumes(userId: UserId, seriesId: SeriesId): List<VolumeReadStatus> {
        Realm.getDefaultInstance().use {
            val records = ReadVolumeRecord.queryByUser(it, userId)
                    .equalTo("seriesId", seriesId.code)
                    .findAll()

            // copyFromRealm detaches each record before the instance closes. When no record
            // matches the user and series, the result is an empty list.
            return records.map(it::copyFromRealm).filterNotNull().map(ReadVolumeMapper::map)
        }
    }

    private fun isLoaded2(change: CollectionChange<RealmResults<ReadVolumeRecord>>): Boolean =
            change.collection.isLoaded

    /**
     * The live collection from the changeset is mapped directly, without the copyFromRealm step
     * the one-shot reads use.
     */
    private fun toVolumeList(change: CollectionChange<RealmResults<ReadVolumeRecord>>): List<VolumeReadStatus> =
            ReadVolumeMapper.mapList(change.collection)
}
