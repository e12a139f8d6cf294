package app.series.loading

import app.catalog.SeriesEpisodesModel
import app.repository3.SeriesVolumeRepository
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

/**
 * The series-detail episode list's pages: the first page, then the page after the nextTo cursor,
 * both with the series' read marks that the repository applies.
 */
class SeriesPagesApiImpl(
  private val seriesEpisodesRepository: SeriesVolumeRepository
) : app.series.api.SeriesPagesApi {

  override fun fetchPages(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel> =
    seriesEpisodesRepository.fetchVolumes(seriesId, order)

  override fun fetchPagesFrom(seriesId: SeriesId, order: RequestOrder, nextTo: Float): Single<SeriesEpisodesModel> =
    seriesEpisodesRepository.fetchVolumesFrom(seriesId, order, nextTo)
}
