/*
 * Contract for storing and reading a series' episode records with read status, returned as Single
 * or Completable results or as Observable streams.
 */
package app.repository4

import app.auth.UserId
import app.reading.ReadEpisode
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * 作品配下のエピソードを保存取得するレポジトリ
 */
interface SeriesEpisodeRepository {

    /**
     * Deletes records for the range between two user ids and completes with no value.
     */
    fun deleteBetween(fromId : UserId, toId : UserId) : Completable 
    fun observeEpisodesBySeries(seriesId: SeriesId) : Observable<List<ReadEpisode>>
    fun getEpisodesBySeries(seriesId: SeriesId) : Single<List<ReadEpisode>>
    /**
     * The episode number is a Float, so non-whole numbers can be passed.
     */
    fun saveEpisode(episodeId: EpisodeId, episodeNumber: Float, seriesId: SeriesId, readStatus: ReadStatus) : Single<ReadEpisode>
    fun getEpisode(episodeId: EpisodeId) : Single<ReadEpisode>
}
