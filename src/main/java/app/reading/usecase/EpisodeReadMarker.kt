/*
 * Saves reading progress for an episode. It loads the stored read status, merges in the page
 * numbers just viewed through the episode model, and writes the episode back along with its
 * progress and series.
 */
package app.reading.usecase

import app.catalog.EpisodeViewerModel
import app.download.read.EpisodePagesStore
import app.reading.ReadEpisode
import app.reading.ReadStatus
import app.repository4.SeriesEpisodeRepository
import io.reactivex.Completable
import viewer.page.Page

class EpisodeReadMarker(
  private val readEpisodeRepository: SeriesEpisodeRepository
) : EpisodePagesStore {
  /**
   * Any error in the lookup becomes UNDEFINED, so the save still runs. The saved value is dropped
   * and only completion is reported.
   */
  override fun save(episode: EpisodeViewerModel, pages: List<Page>): Completable = readEpisodeRepository.getEpisode(episode.episodeId)
      .map(ReadEpisode::readStatus)
      .onErrorReturn { ReadStatus.UNDEFINED }
      .flatMap { readStatus ->
        val newReadStatus = episode.updateReadStatus(pages.map(Page::number), readStatus)
        readEpisodeRepository.saveEpisode(episode.episodeId, episode.progress, episode.seriesId, newReadStatus)
      }
      .ignoreElement()
}
