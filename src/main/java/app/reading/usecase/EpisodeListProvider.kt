/*
 * Supplies the read episodes of a series by passing the query straight to the episode repository.
 * The result is an Observable, so it carries whatever the repository emits.
 */
package app.reading.usecase

import app.download.read.SeriesRepository
import app.reading.ReadEpisode
import app.repository4.SeriesEpisodeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

class EpisodeListProvider(private val readEpisodeRepository: SeriesEpisodeRepository) : SeriesRepository {
  override fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>> {
    return readEpisodeRepository.observeEpisodesBySeries(seriesId)
  }
}
