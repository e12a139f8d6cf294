/*
 * Implements both VolumeRepository interfaces. fetchVolume loads a volume by id from the API and
 * translates the response through VolumeDetailMapper.
 */
package app.repository

import app.catalog.ResponseVolumeDetailModel
import app.mapper4.VolumeDetailMapper
import app.network.api.VolumeDetailApi
import app.repository3.VolumeRepository
import io.reactivex.Single

class VolumeDetailRepository(
  private val volumeDetailApi: VolumeDetailApi
) : VolumeRepository, app.repository6.VolumeRepository {
  override fun fetchVolume(volumeId: String): Single<ResponseVolumeDetailModel> {
    return volumeDetailApi.fetchVolume(volumeId)
      .map(VolumeDetailMapper::translate)
  }
}
