/*
 * Declares one-shot volume loading for a series and order, with no prior volumes.
 */
package app.usecase

import app.catalog.SeriesVolumesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface VolumeSingle {

    fun loadVolumesSingle(seriesId: SeriesId, order: RequestOrder): Single<SeriesVolumesModel>
}
