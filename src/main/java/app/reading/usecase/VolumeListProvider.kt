/*
 * Supplies the read volumes of a series by forwarding the query to the volume repository,
 * returning its Observable unchanged.
 */
package app.reading.usecase

import app.download.read.SeriesMagazineRepository
import app.reading.ReadVolume
import app.repository4.SeriesVolumeRepository
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

class VolumeListProvider(private val readVolumeRepository: SeriesVolumeRepository) : SeriesMagazineRepository {
  override fun findMagazines(seriesId: SeriesId): Observable<List<ReadVolume>> {
    return readVolumeRepository.observeVolumesBySeries(seriesId)
  }
}
