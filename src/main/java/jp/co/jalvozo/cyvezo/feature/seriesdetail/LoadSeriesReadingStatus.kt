/*
 * Works out how far the user has read a series. The first entry of the episode list returned for
 * the series is taken as the current episode, and that episode's last read page decides whether it
 * counts as finished. An empty list gives Initial. A failure while reading the last page falls
 * back to Reading with finished false.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.billing2.LastReadPageRepository
import app.repository4.SeriesEpisodeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.awaitSingleOrNull
import app.logging.Logger2
import reading.ReadingState

class LoadSeriesReadingStatus(
    private val readEpisodeRepository: SeriesEpisodeRepository,
    private val lastReadPageRepository: LastReadPageRepository,
) {

    suspend fun load(seriesId: SeriesId): ReadingState {
        val readEpisodeList = readEpisodeRepository.getEpisodesBySeries(seriesId).await()
        if (readEpisodeList.isEmpty()) {
            return ReadingState.Initial
        }

        val latestReadEpisode = readEpisodeList.first()
        val currentReadingEpisodeId = latestReadEpisode.episodeId
        val currentReadingEpisodeNumber = latestReadEpisode.episodeNumber

        return try {
            val lastReadPage = lastReadPageRepository.observeLastReadPage(currentReadingEpisodeId).awaitSingleOrNull()
            // Finished when the last read page is the final content page
            val isFinished = lastReadPage?.let { it.contentNumber == it.maxContentPageNumber } ?: false
            ReadingState.Reading(currentReadingEpisodeNumber, isFinished)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not swallowed by the catch-all below.
            throw e
        } catch (e: Throwable) {
            Logger2.d(e)
            ReadingState.Reading(currentReadingEpisodeNumber, false)
        }
    }
}
