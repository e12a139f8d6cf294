/*
 * Keeps each user's read status per episode. Statuses can be read for a whole series or for one
 * episode, either as an Observable stream or a one-shot Single. Each write returns the resulting
 * status.
 */
package repository

import app.auth.UserId
import app.model.EpisodeReadStatus
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface EpisodeStatusRepository {
    fun observeEpisodeStatuses(
        userId: UserId,
        seriesId: SeriesId
    ): Observable<List<EpisodeReadStatus>>

    fun getEpisodeStatuses(
        userId: UserId,
        seriesId: SeriesId
    ): Single<List<EpisodeReadStatus>>

    fun getEpisodeStatus(
        userId: UserId,
        episodeId: EpisodeId
    ): Single<EpisodeReadStatus>

    /**
     * Unlike setEpisodeStatus, takes the episode number and series along with the status.
     */
    fun saveEpisodeStatus(
        userId: UserId,
        episodeId: EpisodeId,
        episodeNumber: Float,
        seriesId: SeriesId,
        readStatus: Int
    ): Single<EpisodeReadStatus>

    fun setEpisodeStatus(
        userId: UserId,
        episodeId: EpisodeId,
        readStatus: Int
    ): Single<EpisodeReadStatus>

    /**
     * Copies the statuses recorded under fromId to toId; it signals only completion or error.
     */
    fun copyEpisodeStatuses(fromId: UserId, toId: UserId): Completable
}
