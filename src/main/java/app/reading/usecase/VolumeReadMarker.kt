/*
 * Saves reading progress for a volume. It fetches the stored read status, merges in the viewed
 * page numbers through the volume model, and stores the new status with the volume's current
 * progress and series id.
 */
package app.reading.usecase

import app.catalog.ResponseRensaBexModel
import app.download.read.VolumePagesStore
import app.reading.ReadStatus
import app.reading.ReadVolume
import app.repository4.SeriesVolumeRepository
import io.reactivex.Completable
import viewer.page.Page

class VolumeReadMarker(
  private val readVolumeRepository: SeriesVolumeRepository
) : VolumePagesStore {
  /**
   * Any lookup error turns into UNDEFINED, so the save goes ahead. The result is reduced to
   * completion only.
   */
  override fun save(volume: ResponseRensaBexModel, pages: List<Page>): Completable = readVolumeRepository.getVolume(volume.getVolumeId())
      .map(ReadVolume::getReadStatus)
      .onErrorReturn { ReadStatus.UNDEFINED }
      .flatMap { readStatus ->
        val newReadStatus = volume.updateReadStatus(pages.map(Page::number), readStatus)
        readVolumeRepository.saveVolume(volume.getVolumeId(), volume.getCurrentVolumeProgress(), volume.getSeriesId(), newReadStatus)
      }
      .ignoreElement()
}
