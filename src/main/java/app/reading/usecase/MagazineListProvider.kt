/*
 * Supplies read magazines by forwarding each query, either by label or by a list of ids, to the
 * magazine repository.
 */
package app.reading.usecase

import app.download.read.ReadMagazineRepository
import app.reading.ReadMagazine
import app.repository4.MagazineRepository
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import io.reactivex.Observable

class MagazineListProvider(private val readMagazineRepository: MagazineRepository) : ReadMagazineRepository {
  override fun findByLabel(labelId: MagazineLabelId): Observable<List<ReadMagazine>> {
    return readMagazineRepository.observeMagazinesByLabel(labelId)
  }

  /**
   * The result is an Observable, so subscribers receive the lists the repository emits for these
   * ids.
   */
  override fun findByIds(magazineIds: List<MagazineId>): Observable<List<ReadMagazine>> {
    return readMagazineRepository.observeMagazines(magazineIds)
  }
}
