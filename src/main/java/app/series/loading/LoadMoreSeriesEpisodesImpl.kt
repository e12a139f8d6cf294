package app.series.loading

import app.catalog.SeriesEpisodesModel
import app.extensions.lastItemNumber
import app.repository3.SeriesVolumeRepository
import app.usecase.EpisodeLoader
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

class LoadMoreSeriesEpisodesImpl(
  private val seriesEpisodesRepository: SeriesVolumeRepository
) : EpisodeLoader {

  /**
   * Wraps the raw id in SeriesId. The position to continue from is read from the loaded model
   * through lastItemNumber, so the repository resumes after it.
   */
  override fun fetchEpisodes(
    seriesId: String,
    order: RequestOrder,
    loadedEpisodes: SeriesEpisodesModel
  ): Single<SeriesEpisodesModel> =
    seriesEpisodesRepository.fetchVolumesFrom(
      seriesId = SeriesId(seriesId),
      order = order,
      nextTo = loadedEpisodes.lastItemNumber()
    )
}
