/*
 * Serves per-user read statuses of series episodes. Each call first resolves the current user from
 * the user repository, then reads or writes that user's records in the episode status store, and
 * converts the stored records to ReadEpisode through EpisodeMapper. The observe method returns a
 * stream that re-emits mapped lists, while the get and save methods yield a single result. The
 * class holds no state beyond the two injected stores.
 */
package app.readstatus

import app.auth.UserId
import app.model.mapper.EpisodeMapper
import app.reading.ReadEpisode
import app.reading.ReadStatus
import app.repository4.SeriesEpisodeRepository
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import repository.EpisodeStatusRepository
import repository.UserRepository

class EpisodeReadStatusRepository(
    private val authenticationDataStore: UserRepository,
    private val readEpisodeDataStore: EpisodeStatusRepository
) : SeriesEpisodeRepository {

    override fun deleteBetween(fromId: UserId, toId: UserId): Completable =
        readEpisodeDataStore.copyEpisodeStatuses(fromId, toId)

    /**
     * Emits a newly mapped list each time the status store emits for this user and series; the
     * user is resolved once per subscription before switching to the store's stream.
     */
    override fun observeEpisodesBySeries(seriesId: SeriesId): Observable<List<ReadEpisode>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMapObservable { user ->
                readEpisodeDataStore
                    .observeEpisodeStatuses(user.userId, seriesId)
            }
            .map { list ->
                EpisodeMapper.translate(list)
            }

    override fun getEpisodesBySeries(seriesId: SeriesId): Single<List<ReadEpisode>> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { user ->
                readEpisodeDataStore
                    .getEpisodeStatuses(user.userId, seriesId)
            }
            .map { list ->
                EpisodeMapper.translate(list)
            }

    /**
     * episodeNumber and seriesId are used only when the status update fails and the episode is
     * saved as a new record; readStatus is always stored as its rawValue.
     */
    override fun saveEpisode(
        episodeId: EpisodeId,
        episodeNumber: Float,
        seriesId: SeriesId,
        readStatus: ReadStatus
    ): Single<ReadEpisode> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { user ->
                // Updates a stored episode's status; an episode not stored yet is saved with its series
                readEpisodeDataStore.setEpisodeStatus(user.userId, episodeId, readStatus.rawValue)
                    .onErrorResumeNext(readEpisodeDataStore.saveEpisodeStatus(user.userId, episodeId, episodeNumber, seriesId, readStatus.rawValue))
            }
            .map { episode ->
                EpisodeMapper.translate(episode)
            }

    /**
     * Reads only; unlike saveEpisode, it never creates a record for an episode with no stored
     * status.
     */
    override fun getEpisode(episodeId: EpisodeId): Single<ReadEpisode> =
        authenticationDataStore
            .observeCurrentUser()
            .flatMap { user ->
                readEpisodeDataStore.getEpisodeStatus(user.userId, episodeId)
            }
            .map { episode ->
                EpisodeMapper.translate(episode)
            }
}
