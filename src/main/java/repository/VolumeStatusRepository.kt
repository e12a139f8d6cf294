/*
 * Keeps each user's read status per volume. Statuses can be read for a whole series or for one
 * volume, either as an Observable stream or a one-shot Single. Each write returns the resulting
 * status.
 */
package repository

import app.auth.UserId
import app.model.VolumeReadStatus
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface VolumeStatusRepository {
    fun observeVolumeStatuses(
        userId: UserId,
        seriesId: SeriesId
    ): Observable<List<VolumeReadStatus>>

    fun getVolumeStatuses(
        userId: UserId,
        seriesId: SeriesId
    ): Single<List<VolumeReadStatus>>

    fun getVolumeStatus(
        userId: UserId,
        volumeId: VolumeId
    ): Single<VolumeReadStatus>

    /**
     * Unlike setVolumeStatus, takes the volume number and series along with the status.
     */
    fun saveVolumeStatus(
        userId: UserId,
        volumeId: VolumeId,
        volumeNumber: Float,
        seriesId: SeriesId,
        readStatus: Int
    ): Single<VolumeReadStatus>

    fun setVolumeStatus(
        userId: UserId,
        volumeId: VolumeId,
        readStatus: Int
    ): Single<VolumeReadStatus>

    /**
     * Copies the statuses recorded under fromId to toId; it signals only completion or error.
     */
    fun copyVolumeStatuses(fromId: UserId, toId: UserId): Completable
}
