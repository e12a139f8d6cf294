/*
 * Contract for storing and reading a series' volume records with read status, returned as Single
 * or Completable results or as Observable streams.
 */
package app.repository4

import app.auth.UserId
import app.reading.ReadStatus
import app.reading.ReadVolume
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * 作品配下の単行本を保存取得するレポジトリ
 */
interface SeriesVolumeRepository {

    /**
     * Deletes records for the range between two user ids, completing with no value.
     */
    fun deleteBetween(fromId : UserId, toId : UserId) : Completable
    fun observeVolumesBySeries(seriesId: SeriesId) : Observable<List<ReadVolume>>
    fun getVolumesBySeries(seriesId: SeriesId) : Single<List<ReadVolume>>
    /**
     * The volume number is a Float, so non-whole numbers can be passed.
     */
    fun saveVolume(volumeId: VolumeId, volumeNumber: Float, seriesId: SeriesId, readStatus: ReadStatus) : Single<ReadVolume>
    fun getVolume(volumeId: VolumeId) : Single<ReadVolume>
}
