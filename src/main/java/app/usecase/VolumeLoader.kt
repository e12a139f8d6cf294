/*
 * Declares one-shot volume loading for a series and order, given the volumes already loaded.
 */
package app.usecase

import app.catalog.SeriesVolumesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface VolumeLoader {

    fun loadVolumes(seriesId: SeriesId, order: RequestOrder, loadedVolumes: SeriesVolumesModel): Single<SeriesVolumesModel>
}
