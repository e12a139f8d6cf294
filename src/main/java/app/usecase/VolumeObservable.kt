/*
 * Declares a stream of volume models for a series in a given request order.
 */
package app.usecase

import app.catalog.SeriesVolumesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

interface VolumeObservable {

    fun observeVolumes(seriesId: SeriesId, order: RequestOrder): Observable<SeriesVolumesModel>
}
