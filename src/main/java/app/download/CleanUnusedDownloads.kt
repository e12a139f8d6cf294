/*
 * Removes every download outside a kept set. It loads all download progresses and keeps the
 * magazine ids that still have downloads. It narrows the progresses to those ids and asks the
 * repository to clean everything except their book ids.
 */
package app.download

import app.data.store.ReadHistoryDeleter
import app.download.model.DeletionResult
import app.repository3.DownloadRepository
import io.reactivex.Single

class CleanUnusedDownloads(private val downloadRepository: DownloadRepository) : ReadHistoryDeleter {

    override fun delete(): Single<DeletionResult> {
        return downloadRepository.findDownloadProgresses()
            .map { downloadProgresses ->
                val hasDownloadBookIds = downloadProgresses
                    .magazineIds
                    .filter(downloadRepository::hasAnyDownloads)
                downloadProgresses.filterByBookIds(hasDownloadBookIds)
            }
            .flatMap { downloadRepository.cleanDownloadsExcept(it.bookIds) }
    }
}
