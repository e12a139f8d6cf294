/*
 * Fetches a ResponseVolumeDetailModel by a plain string volume id.
 */
package app.repository3

import app.catalog.ResponseVolumeDetailModel
import io.reactivex.Single

interface VolumeRepository {
    fun fetchVolume(volumeId: String): Single<ResponseVolumeDetailModel>
}
