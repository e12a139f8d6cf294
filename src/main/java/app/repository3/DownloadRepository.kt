/*
 * Covers downloads keyed by magazine and book ids, mixing RxJava types, suspend functions and
 * plain synchronous calls in one contract. Progress can be read once for one magazine or for all,
 * or observed as a stream of DownloadProgresses. Space checks and starting a download suspend the
 * caller, while resume and stop return Unit, so the call itself reports no outcome.
 */
package app.repository3

import app.download.model.DeletionResult
import app.image.ContentRequest
import app.magazine.model.DownloadInfo
import app.magazine.model.DownloadProgress
import app.magazine.model.DownloadProgresses
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URL
import java.util.concurrent.ExecutionException

interface DownloadRepository {
    fun findDownloadProgress(magazineId: MagazineId): Single<DownloadProgress>
    fun findDownloadProgresses(): Single<DownloadProgresses>
    fun observeDownloadProgresses(): Observable<DownloadProgresses>
    suspend fun checkDownloadSpace(magazineId: MagazineId, downloadUrl: URL)
    suspend fun startDownload(bookId: BookId)
    fun resumeDownload(downloadProgress: DownloadProgress)
    fun stopDownload(bookId: BookId)
    @Throws(InterruptedException::class, ExecutionException::class)
    fun isDownloadRunning(bookId: BookId): Boolean
    fun fetchDownloadInfo(magazineId: MagazineId): Single<DownloadInfo>
    fun findSavedDownloadInfo(magazineId: MagazineId): Single<DownloadInfo>
    fun findImageSources(magazineId: MagazineId): Single<List<ContentRequest>>
    /**
     * Both hasAnyDownloads overloads answer synchronously, unlike the Single-returning queries
     * above them.
     */
    fun hasAnyDownloads(): Boolean
    fun hasAnyDownloads(magazineId: MagazineId): Boolean
    fun cleanDownloads(): Completable
    /**
     * The list-taking clean methods emit a DeletionResult, while the no-argument cleanDownloads
     * only completes.
     */
    fun cleanDownloads(bookIds: List<BookId>): Single<DeletionResult>
    fun cleanDownloadsExcept(bookIds: List<BookId>): Single<DeletionResult>
    fun getDownloadToSdCard(): Boolean
}
