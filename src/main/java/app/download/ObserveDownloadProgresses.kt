/*
 * Exposes the repository's stream of download progresses as an ObservableFetcher, passing it
 * through with no filtering or mapping.
 */
package app.download

import app.data.store.ObservableFetcher
import app.magazine.model.DownloadProgresses
import app.repository3.DownloadRepository
import io.reactivex.Observable

class ObserveDownloadProgresses(private val downloadRepository: DownloadRepository) : ObservableFetcher {
    override fun fetch(): Observable<DownloadProgresses> {
        return downloadRepository.observeDownloadProgresses()
    }
}
