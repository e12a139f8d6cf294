/*
 * Loads the first page of a series' episodes in the given order from the volume repository.
 */
package app.series.loading

import app.catalog.SeriesEpisodesModel
import app.repository3.SeriesVolumeRepository
import app.usecase.EpisodeSingleLoader
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

class LoadSeriesEpisodesImpl(
  private val seriesEpisodesRepository: SeriesVolumeRepository
) : EpisodeSingleLoader {

  /**
   * The string id is wrapped in SeriesId, and no offset is given, unlike the load-more variant.
   */
  override fun fetchEpisodes(seriesId: String, order: RequestOrder): Single<SeriesEpisodesModel> =
    seriesEpisodesRepository.fetchVolumes(SeriesId(seriesId), order)
}
