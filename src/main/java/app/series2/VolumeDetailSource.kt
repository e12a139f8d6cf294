/*
 * Adapts VolumeDetailRepository to the VolumeRepository interface, forwarding fetchVolume with the
 * same id and returning its Single as is.
 */
package app.series2

import io.reactivex.Single
import app.catalog.ResponseVolumeDetailModel
import app.repository.VolumeDetailRepository
import app.repository6.VolumeRepository

class VolumeDetailSource(
    private val volumeDetailRepository: VolumeDetailRepository,
) : VolumeRepository {
    override fun fetchVolume(volumeId: String): Single<ResponseVolumeDetailModel> {
        return volumeDetailRepository.fetchVolume(volumeId)
    }
}
