/*
 * Cleans expired downloads. It loads all download progresses and narrows them with filterExpired
 * at the TimeSource's current time. It then cleans only those book ids and emits the repository's
 * DeletionResult.
 */
package app.download

import app.common.time.TimeSource
import app.data.store.ItemDeleter
import app.download.model.DeletionResult
import app.repository3.DownloadRepository
import io.reactivex.Single

class DeleteOldDownloads(
    private val downloadRepository: DownloadRepository,
    private val timeRepository: TimeSource,
) : ItemDeleter {

    override fun delete(): Single<DeletionResult> {
        return downloadRepository.findDownloadProgresses()
            .map { it.filterExpired(timeRepository.now()) }
            .flatMap { downloadRepository.cleanDownloads(it.bookIds) }
    }
}
