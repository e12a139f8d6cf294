/*
 * Declares a single-emission fetch of volume detail by its id.
 */
package app.repository6

import app.catalog.ResponseVolumeDetailModel
import io.reactivex.Single

interface VolumeRepository {

    fun fetchVolume(volumeId: String): Single<ResponseVolumeDetailModel>
}
