/*
 * Continues paged volume loading for a series from the end of an already loaded model, handing the
 * request to the paging repository.
 */
package app.series.loading

import app.catalog.SeriesVolumesModel
import app.repository3.SeriesVolumePagingRepository
import app.usecase.LoadMoreSeriesVolumes
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

/**
 * Implements LoadMoreSeriesVolumes, the interface SeriesVolumesLoaderImpl uses to request each
 * page after the first.
 */
class LoadMoreSeriesVolumesImpl(
  private val seriesVolumesRepository: SeriesVolumePagingRepository
) : LoadMoreSeriesVolumes {
  /**
   * Continues the paged query after the loaded model's last volume (lastNumber), keeping the
   * caller's order.
   */
  override fun loadVolumes(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedVolumes: SeriesVolumesModel
  ): Single<SeriesVolumesModel> =
    seriesVolumesRepository.fetchVolumesPaged(
      seriesId = seriesId,
      order = order,
      nextTo = loadedVolumes.lastNumber
    )
}
