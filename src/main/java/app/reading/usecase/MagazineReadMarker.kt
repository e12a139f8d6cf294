/*
 * Saves reading progress for a magazine. It reads the stored status, lets the magazine model merge
 * in the page numbers just viewed, and writes the result back under the magazine's id and label.
 */
package app.reading.usecase

import app.catalog.MagazineViewerModel
import app.download.read.MagazinePagesStore
import app.reading.ReadMagazine
import app.reading.ReadStatus
import app.repository4.MagazineRepository
import io.reactivex.Completable
import viewer.page.Page

class MagazineReadMarker(
  private val readMagazineRepository: MagazineRepository
) : MagazinePagesStore {
  /**
   * A failed lookup falls back to UNDEFINED, so a save is still attempted. ignoreElement drops the
   * saved value and keeps only completion or error.
   */
  override fun save(magazine: MagazineViewerModel, pages: List<Page>): Completable = readMagazineRepository.getMagazine(magazine.magazineId)
      .map { readMagazine: ReadMagazine -> readMagazine.getReadStatus() }
      .onErrorReturn { ReadStatus.UNDEFINED }
      .flatMap { readStatus: ReadStatus ->
        val newReadStatus = magazine.updateReadStatus(pages.map(Page::number), readStatus)
        readMagazineRepository.saveMagazine(magazine.magazineId, magazine.magazineLabelId, newReadStatus)
      }
      .ignoreElement()
}
