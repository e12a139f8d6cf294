/*
 * Implements Clearable by handing the clear request straight to the download repository's
 * cleanDownloads call.
 */
package app.download

import app.data.store.Clearable
import app.repository3.DownloadRepository
import io.reactivex.Completable

class CleanDownloads(private val downloadRepository: DownloadRepository) : Clearable {
    override fun clear(): Completable = downloadRepository.cleanDownloads()
}
