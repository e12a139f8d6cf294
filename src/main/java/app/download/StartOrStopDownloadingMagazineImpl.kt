/*
 * Toggles a magazine download. A running download is stopped, a stored unfinished one is resumed,
 * and one with no stored progress starts fresh. Both start paths check the network, load saved
 * download info or fetch it, then check free space for the info's URL. A finished download makes
 * the returned Completable fail.
 */
package app.download

import app.data.store.MagazineDownloader
import app.magazine.model.DownloadInfo
import app.magazine.model.DownloadProgress
import app.network.NetworkRepository
import app.repository3.DownloadRepository
import com.torritor.cyvezo.domain.model.exception.download.NoInternetConnectionException
import com.torritor.cyvezo.domain.model.exception.download.NoWifiWarning
import com.torritor.cyvezo.domain.model.exception.download.UnexpectedDownloadStatusException
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Completable
import java.net.URL
import java.util.Optional
import kotlinx.coroutines.rx2.rxCompletable

class StartOrStopDownloadingMagazineImpl(
    private val downloadRepository: DownloadRepository,
    private val networkRepository: NetworkRepository,
) : MagazineDownloader {

    /**
     * Any error from findDownloadProgress, not only a missing entry, becomes an empty Optional and
     * so leads to a fresh start.
     */
    override fun download(magazineId: MagazineId, withoutWifi: Boolean): Completable =
        downloadRepository
            .findDownloadProgress(magazineId)
            .map { Optional.of(it) }
            // No stored progress: the download starts from the beginning
            .onErrorReturnItem(Optional.empty())
            .flatMapCompletable { optionalProgress ->
                optionalProgress.map { progress ->
                    with(progress) {
                        // The running check comes first, so a running download is stopped even if
                        // its state would also count as downloaded.
                        when {
                            downloadRepository.isDownloadRunning(bookId = bookId)
                            -> stopDownloadAction(bookId)

                            // A finished download is never restarted; the exception carries its
                            // status.
                            isDownloadedState() -> throw UnexpectedDownloadStatusException(downloadStatus)

                            else -> startOrResume(magazineId, this, withoutWifi)
                        }
                    }
                }.orElseGet {
                    startFromBeginning(magazineId, withoutWifi)
                }
            }

    private fun stopDownloadAction(bookId: BookId) = Completable.fromAction {
        downloadRepository.stopDownload(bookId)
    }

    /**
     * Connectivity is checked before Wi-Fi. With no connection the error is
     * NoInternetConnectionException; NoWifiWarning is raised only when connected, not on Wi-Fi,
     * and withoutWifi is false.
     */
    private fun checkNetworkAction(withoutWifi: Boolean) = Completable.fromAction {
        if (!networkRepository.isConnected())
            throw NoInternetConnectionException()
        if (!networkRepository.isWifi() && withoutWifi.not())
            throw NoWifiWarning()
    }

    /**
     * Runs the space check inside a coroutine-backed Completable. If the check throws, the
     * Completable fails and the download step chained after it never runs.
     */
    private fun validateDownloadSpace(magazineId: MagazineId, url: URL) = rxCompletable {
        downloadRepository.checkDownloadSpace(magazineId, downloadUrl = url)
    }

    /**
     * Saved download info is used when available, and fetching it is the fallback after any error
     * from the saved lookup.
     */
    private fun startOrResume(
        magazineId: MagazineId,
        prevProgress: DownloadProgress,
        withoutWifi: Boolean,
    ) = checkNetworkAction(withoutWifi)
        .andThen(
            downloadRepository.findSavedDownloadInfo(magazineId)
                .onErrorResumeNext(
                    downloadRepository.fetchDownloadInfo(magazineId)
                )
        )
        .flatMapCompletable { downloadInfo: DownloadInfo ->
            validateDownloadSpace(
                magazineId = magazineId,
                url = downloadInfo.url
            ).doOnComplete {
                // Resumes only after the space check completes. Because this is a doOnComplete
                // side effect, an exception it throws fails the Completable.
                downloadRepository.resumeDownload(prevProgress)
            }
        }

    /**
     * Used when no progress was found; after the space check, startDownload runs in its own
     * coroutine Completable with only the magazine id.
     */
    private fun startFromBeginning(magazineId: MagazineId, withoutWifi: Boolean) =
        checkNetworkAction(withoutWifi)
            .andThen(
                downloadRepository.findSavedDownloadInfo(magazineId)
                    .onErrorResumeNext(
                        downloadRepository.fetchDownloadInfo(magazineId)
                    )
            )
            .flatMapCompletable { downloadInfo ->
                validateDownloadSpace(
                    magazineId = magazineId,
                    url = downloadInfo.url
                ).andThen(
                    rxCompletable { downloadRepository.startDownload(magazineId) }
                )
            }
}
