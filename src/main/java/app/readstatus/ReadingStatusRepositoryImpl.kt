/*
 * Serves per-user volume read statuses for a series or a single volume. It first takes the current
 * user from UserRepository, then calls VolumeStatusRepository with that user id, and maps the
 * stored VolumeReadStatus records to ReadVolume through VolumeMapper. Every public method except
 * deleteBetween calls the store inside the user lambda, so no store call runs until a user
 * arrives. The class keeps no state of its own beyond the two injected stores.
 */
package app.readstatus

import app.auth.UserId
import app.model.VolumeReadStatus
import app.model.mapper.VolumeMapper
import app.reading.ReadStatus
import app.reading.ReadVolume
import app.repository4.SeriesVolumeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import repository.UserRepository
import repository.VolumeStatusRepository

class ReadingStatusRepositoryImpl(
    private val authenticationDataStore: UserRepository,
    private val readVolumeDataStore: VolumeStatusRepository
) : SeriesVolumeRepository {


    /**
     * Emits a newly mapped list each time the store's stream for this user and series emits.
     */
    override fun observeVolumesBySeries(
        seriesId: SeriesId
    ): Observable<List<ReadVolume>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMapObservable { fetchSeriesVolumes(it.userId, seriesId) }
            .map(VolumeMapper::toVolumes)


    /**
     * Reads the same data once. Each record is mapped on its own, so an empty store result gives
     * an empty list.
     */
    override fun getVolumesBySeries(
        seriesId: SeriesId
    ): Single<List<ReadVolume>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { deleteSeriesReadStatus(seriesId, it.userId) }
            .map(::toDomainReadVolumes)

    /**
     * The result of the set call is discarded and onErrorComplete suppresses its errors, so a
     * failing set still goes on to saveVolumeStatus. Only the record from that save is mapped and
     * returned.
     */
    override fun saveVolume(
        volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: ReadStatus
    ): Single<ReadVolume> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { updateReadStatusAndVolume(volumeId, volumeNumber, seriesId, readStatus, it.userId) }
            .map(VolumeMapper::toVolume)

    /**
     * Fetches one status for the current user and maps it to a single ReadVolume.
     */
    override fun getVolume(
        volumeId: VolumeId
    ): Single<ReadVolume> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { deleteVolumeReadStatus(volumeId, it.userId) }
            .map(VolumeMapper::toVolume)

    /**
     * Skips the user lookup and passes both ids, in the same order, straight to
     * copyVolumeStatuses.
     */
    override fun deleteBetween(
        fromId: UserId,
        toId: UserId
    ): Completable = readVolumeDataStore.copyVolumeStatuses(fromId, toId)

    private fun fetchSeriesVolumes(
        userId: UserId, seriesId: SeriesId
    ): Observable<List<VolumeReadStatus>> =
        readVolumeDataStore.observeVolumeStatuses(userId, seriesId)

    /**
     * Returns the store's getVolumeStatuses for this user and series, with the user id passed
     * first.
     */
    private fun deleteSeriesReadStatus(
        seriesId: SeriesId, userId: UserId
    ): Single<List<VolumeReadStatus>> = readVolumeDataStore.getVolumeStatuses(userId, seriesId)

    private fun deleteVolumeReadStatus(
        volumeId: VolumeId, userId: UserId
    ): Single<VolumeReadStatus> =
        readVolumeDataStore.getVolumeStatus(userId, volumeId)

    // Updates the stored status first, then stores the volume with its number and series.
    private fun updateReadStatusAndVolume(
        volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: ReadStatus, userId: UserId
    ): Single<VolumeReadStatus> =
        readVolumeDataStore.setVolumeStatus(userId, volumeId, readStatus.rawValue).ignoreElement().onErrorComplete().andThen(
            readVolumeDataStore.saveVolumeStatus(userId, volumeId, volumeNumber, seriesId, readStatus.rawValue)
        )


    private fun toDomainReadVolumes(
        volumeReadStatuses: List<VolumeReadStatus>
    ): List<ReadVolume> =
        volumeReadStatuses.map(VolumeMapper::toVolume)

}
