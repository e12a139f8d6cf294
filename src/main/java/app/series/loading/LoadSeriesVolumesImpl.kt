/*
 * Loads the first page of volumes for a series in the requested order.
 */
package app.series.loading

import app.catalog.SeriesVolumesModel
import app.repository3.SeriesVolumePagingRepository
import app.usecase.LoadSeriesVolumes
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

class LoadSeriesVolumesImpl(
  private val seriesVolumesRepository: SeriesVolumePagingRepository
) : LoadSeriesVolumes {
  /**
   * No nextTo is passed here, so the query has no start point taken from a loaded model.
   */
  override fun loadVolumesSingle(seriesId: SeriesId, order: RequestOrder): Single<SeriesVolumesModel> =
    seriesVolumesRepository.fetchVolumes(seriesId = seriesId, order = order)
}
