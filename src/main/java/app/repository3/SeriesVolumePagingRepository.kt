/*
 * Fetches a series' volumes as SeriesVolumesModel in a given RequestOrder, page by page through a
 * nullable Float nextTo.
 */
package app.repository3

import app.catalog.SeriesVolumesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface SeriesVolumePagingRepository {
    /**
     * This default body passes null as nextTo, so implementations only need to provide
     * fetchVolumesPaged.
     */
    fun fetchVolumes(seriesId: SeriesId, order: RequestOrder): Single<SeriesVolumesModel> {
        return fetchVolumesPaged(seriesId, order, null)
    }

    fun fetchVolumesPaged(
        seriesId: SeriesId,
        order: RequestOrder,
        nextTo: Float?
    ): Single<SeriesVolumesModel>
}
