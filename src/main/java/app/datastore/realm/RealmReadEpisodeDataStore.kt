/*
 * Stores each user's read status per episode in Realm and exposes it as Rx streams. The public
 * methods wrap private helpers in defer plus fromCallable or fromAction, so nothing runs until
 * subscription. Each helper opens the default Realm, writes inside executeTransaction, then
 * queries again and returns a detached copy mapped to EpisodeReadStatus. Writes are keyed by user
 * and episode, and a user row is created on demand with its id code as primary key.
 * observeEpisodeStatuses is the one live query and is built through realmObservable with the
 * injected dispatcher.
 */
package app.datastore.realm

import app.auth.UserId
import mapper2.ReadEpisodeMapper
import app.model.EpisodeReadStatus
import app.realm.realmObservable
import com.torritor.cyvezo.app.datastore.record.ReadEpisodeRecord
import com.torritor.cyvezo.app.datastore.record.UserRecord
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import io.realm.Sort
import kotlinx.coroutines.CoroutineDispatcher
import repository.EpisodeStatusRepository
import java.util.Date

class RealmReadEpisodeDataStore(
    private val realmCoroutineDispatcher: CoroutineDispatcher,
) : EpisodeStatusRepository {

    /**
     * No new read records are created here. Each existing record of fromId is pointed at toId, so
     * the records move rather than being duplicated.
     */
    override fun copyEpisodeStatuses(
        fromId: UserId,
        toId: UserId,
    ): Completable = Completable.defer { transferReadEpisodesCompletable(fromId, toId) }

    private fun transferReadEpisodesCompletable(
        from: UserId,
        to: UserId,
    ): Completable = Completable.fromAction { transferReadEpisodesInTransaction(from, to) }

    private fun transferReadEpisodesInTransaction(from: UserId, to: UserId) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                transferReadEpisodesInRealm(from, to, realm)
            }
        }
    }

    // Moves every read-episode record of `from` to `to`, creating the target user if it does not exist yet.
    private fun transferReadEpisodesInRealm(from: UserId, to: UserId, realm: Realm) {
        // The source records are fetched before the target user may be created. An empty result
        // still creates the target user. If from equals to, each record is only reassigned to the
        // user it already has.
        val records = ReadEpisodeRecord.queryByUser(realm, from).findAll()
        val newUser =
            UserRecord.queryByUserId(realm, to).findFirst()
                ?: realm.createObject(UserRecord::class.java, to.code)
        records.forEach { it.user = newUser }
    }

    private fun setReadStatusSingle(
        userId: UserId,
        episodeId: EpisodeId,
        status: Int,
    ): Single<EpisodeReadStatus> = Single.fromCallable { setReadStatusInTransaction(userId, episodeId, status) }

    private fun setReadStatusInTransaction(
        userId: UserId,
        episodeId: EpisodeId,
        status: Int,
    ): EpisodeReadStatus = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { applyReadStatus(userId, episodeId, status, realm) }
        // The record is read back after the commit, so the written status is visible. The copy
        // stays usable once the Realm closes.
        ReadEpisodeRecord
            .queryByUserAndEpisode(realm, userId, episodeId)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
            ?.let { ReadEpisodeMapper.map(it) }
            ?: throw IllegalStateException("Failed to create record")
    }

    private fun applyReadStatus(
        userId: UserId,
        episodeId: EpisodeId,
        status: Int,
        realm: Realm,
    ) {
        // Unlike the save path, this needs an existing record. The thrown Exception makes
        // executeTransaction cancel the transaction, so nothing changes, and the Single emits the
        // exception as an error.
        val readEpisode = ReadEpisodeRecord
            .queryByUserAndEpisode(realm, userId, episodeId)
            .findFirst() ?: throw Exception("Record is not found")
        readEpisode.readStatus = status
        // This sets the device's current time, which drives the updatedAt ordering in
        // getEpisodeStatuses and observeEpisodeStatuses.
        readEpisode.updatedAt = Date()
    }

    private fun upsertReadEpisodeSingle(
        userId: UserId,
        episodeId: EpisodeId,
        episodeNumber: Float,
        seriesId: SeriesId,
        status: Int,
    ): Single<EpisodeReadStatus> =
        Single.fromCallable {
            upsertReadEpisodeInTransaction(userId, episodeId, episodeNumber, seriesId, status)
        }

    private fun upsertReadEpisodeInTransaction(
        userId: UserId,
        episodeId: EpisodeId,
        episodeNumber: Float,
        seriesId: SeriesId,
        status: Int,
    ): EpisodeReadStatus = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            // The Realm write runs here, and the result is read again below once it commits.
            writeReadEpisode(userId, episodeId, episodeNumber, seriesId, status, realm)
        }
        ReadEpisodeRecord
            .queryByUserAndEpisode(realm, userId, episodeId)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
            ?.let { ReadEpisodeMapper.map(it) }
            ?: throw IllegalStateException("Failed to create record")
    }

    private fun writeReadEpisode(
        userId: UserId,
        episodeId: EpisodeId,
        episodeNumber: Float,
        seriesId: SeriesId,
        status: Int,
        realm: Realm,
    ) {
        // An existing record for this user and episode is updated in place; otherwise a new one is
        // created and filled in below. updatedAt is not assigned on this path.
        val readEpisode =
            ReadEpisodeRecord
                .queryByUserAndEpisode(realm, userId, episodeId)
                .findFirst() ?: realm.createObject(ReadEpisodeRecord::class.java)
        val user =
            UserRecord
                .queryByUserId(realm, userId)
                .findFirst() ?: realm.createObject(UserRecord::class.java, userId.code)
        // All fields are written on every call, so a new record is complete before commit.
        // Example: saving status 2 for an episode already stored with status 1 overwrites it to 2
        // and keeps a single record.
        readEpisode.user = user
        readEpisode.episodeId = episodeId.code
        readEpisode.episodeNumber = episodeNumber
        readEpisode.seriesId = seriesId.code
        readEpisode.readStatus = status
    }

    private fun findReadEpisodeSingle(
        userId: UserId,
        episodeId: EpisodeId,
    ): Single<EpisodeReadStatus> = Single.fromCallable { findReadEpisodeInTransaction(userId, episodeId) }

    private fun findReadEpisodeInTransaction(
        userId: UserId,
        episodeId: EpisodeId,
    ): EpisodeReadStatus = Realm.getDefaultInstance().use { realm ->
        ReadEpisodeRecord
            .queryByUserAndEpisode(realm, userId, episodeId)
            .findFirst()
            ?.let { realm.copyFromRealm(it) }
            ?.let { ReadEpisodeMapper.map(it) }
            ?: throw Exception("Record is not found")
    }

    private fun listReadEpisodesSingle(
        userId: UserId,
        seriesId: SeriesId,
    ): Single<List<EpisodeReadStatus>> = Single.fromCallable { listReadEpisodesInTransaction(userId, seriesId) }

    /**
     * The seriesId filter is chained onto the user query, so only that series' episodes are
     * returned, newest updatedAt first.
     */
    private fun listReadEpisodesInTransaction(
        userId: UserId,
        seriesId: SeriesId,
    ): List<EpisodeReadStatus> = Realm.getDefaultInstance().use { realm ->
        ReadEpisodeRecord
            .queryByUser(realm, userId)
            .equalTo("seriesId", seriesId.code)
            .sort("updatedAt", Sort.DESCENDING)
            .findAll()
            .map { realm.copyFromRealm(it) }
            .toList()
            .map { ReadEpisodeMapper.map(it) }
    }

    /**
     * This list is ordered newest first. observeEpisodeStatuses sorts by updatedAt with Realm's
     * default ascending order, so the two return the same records in opposite order.
     */
    override fun getEpisodeStatuses(
        userId: UserId,
        seriesId: SeriesId,
    ): Single<List<EpisodeReadStatus>> = Single.defer { listReadEpisodesSingle(userId, seriesId) }

    // Emits the mapped records each time the live query result changes, once it has been loaded.
    override fun observeEpisodeStatuses(
        userId: UserId,
        seriesId: SeriesId,
    ): Observable<List<EpisodeReadStatus>> = realmObservable(realmCoroutineDispatcher) { realm ->
        ReadEpisodeRecord
            .queryByUser(realm, userId)
            .equalTo("seriesId", seriesId.code)
            .sort("updatedAt")
            .findAll()
            .asChangesetObservable()
            .filter { change -> change.collection.isLoaded }
            .map { change -> ReadEpisodeMapper.mapList(change.collection) }
    }

    /**
     * This only updates a record that already exists. saveEpisodeStatus is the call that creates
     * one.
     */
    override fun setEpisodeStatus(
        userId: UserId,
        episodeId: EpisodeId,
        status: Int,
    ): Single<EpisodeReadStatus> = Single.defer { setReadStatusSingle(userId, episodeId, status) }

    override fun getEpisodeStatus(
        userId: UserId,
        episodeId: EpisodeId,
    ): Single<EpisodeReadStatus> = Single.defer { findReadEpisodeSingle(userId, episodeId) }

    /**
     * This is the only path that creates read-episode records. It also sets the seriesId that the
     * per-series list and observe queries filter on.
     */
    override fun saveEpisodeStatus(
        userId: UserId,
        episodeId: EpisodeId,
        episodeNumber: Float,
        seriesId: SeriesId,
        status: Int,
    ): Single<EpisodeReadStatus> = Single.defer {
        upsertReadEpisodeSingle(userId, episodeId, episodeNumber, seriesId, status)
    }
}
