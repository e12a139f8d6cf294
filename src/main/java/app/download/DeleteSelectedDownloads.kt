/*
 * Deletes the selected downloads. The selected magazine ids filter the stored download progresses,
 * and only the book ids that remain are passed to cleanDownloads, which yields the DeletionResult.
 */
package app.download

import app.data.store.SelectionSaver
import app.download.model.DeletionResult
import app.download.selection.DownloadItemSelections
import app.repository3.DownloadRepository
import io.reactivex.Single

class DeleteSelectedDownloads(private val downloadRepository: DownloadRepository) : SelectionSaver {

    override fun save(selections: DownloadItemSelections): Single<DeletionResult> {
        return downloadRepository.findDownloadProgresses()
            .map { it.filterByBookIds(selections.selectedMagazineIds) }
            .flatMap { downloadRepository.cleanDownloads(it.bookIds) }
    }
}
