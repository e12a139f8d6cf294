/*
 * Implements DownloadRepository over a fixed list of progresses, answering lookups from that list.
 * The ids passed to the cleaning and starting calls are recorded in public lists that the tests
 * read. File presence comes from withFiles alone. The deletion counts returned are computed from
 * the inputs, not from any real delete. Download-info lookups fail with
 * UnsupportedOperationException, while stop, the space check and the no-argument clean do nothing.
 */
package app.download

import app.download.model.DeletionResult
import app.image.ContentRequest
import app.magazine.model.DownloadInfo
import app.magazine.model.DownloadProgress
import app.magazine.model.DownloadProgresses
import app.magazine.model.DownloadStatus
import app.repository3.DownloadRepository
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.net.URL
import java.util.Date

/** Holds progresses in memory and records what the use cases ask of it. */
class FakeDownloadRepository(
    private val progresses: List<DownloadProgress>,
    private val withFiles: Set<BookId> = emptySet(),
) : DownloadRepository {
    /**
     * Gets one entry per cleanDownloads(bookIds) call, holding that call's list.
     */
    val cleaned = mutableListOf<List<BookId>>()
    /**
     * Gets one entry per cleanDownloadsExcept call, holding the ids that were to be kept.
     */
    val keptOnly = mutableListOf<List<BookId>>()
    /**
     * Collects ids from both startDownload and resumeDownload, in call order.
     */
    val started = mutableListOf<BookId>()

    /**
     * Matches on bookId; an unknown id gives a NoSuchElementException error rather than an empty
     * result.
     */
    override fun findDownloadProgress(magazineId: MagazineId): Single<DownloadProgress> =
        progresses.find { it.bookId == magazineId }?.let { Single.just(it) }
            ?: Single.error(NoSuchElementException())

    override fun findDownloadProgresses() = Single.just(DownloadProgresses(progresses))
    override fun observeDownloadProgresses() = Observable.just(DownloadProgresses(progresses))
    override suspend fun checkDownloadSpace(magazineId: MagazineId, downloadUrl: URL) = Unit
    override suspend fun startDownload(bookId: BookId) { started += bookId }
    override fun resumeDownload(downloadProgress: DownloadProgress) { started += downloadProgress.bookId }
    override fun stopDownload(bookId: BookId) = Unit
    override fun isDownloadRunning(bookId: BookId) = false
    override fun fetchDownloadInfo(magazineId: MagazineId): Single<DownloadInfo> = Single.error(UnsupportedOperationException())
    override fun findSavedDownloadInfo(magazineId: MagazineId): Single<DownloadInfo> = Single.error(UnsupportedOperationException())
    override fun findImageSources(magazineId: MagazineId): Single<List<ContentRequest>> = Single.just(emptyList())
    /**
     * Only withFiles decides here; the progresses list plays no part.
     */
    override fun hasAnyDownloads() = withFiles.isNotEmpty()
    override fun hasAnyDownloads(magazineId: MagazineId) = magazineId in withFiles
    override fun cleanDownloads(): Completable = Completable.complete()
    override fun cleanDownloads(bookIds: List<BookId>): Single<DeletionResult> {
        cleaned += bookIds
        return Single.just(DeletionResult(bookIds.size))
    }
    override fun cleanDownloadsExcept(bookIds: List<BookId>): Single<DeletionResult> {
        keptOnly += bookIds
        // Reports the deleted count as all progresses minus the kept ids. For example, two
        // progresses with one kept gives 1.
        return Single.just(DeletionResult(progresses.size - bookIds.size))
    }
    override fun getDownloadToSdCard() = false

    companion object {
        /**
         * Builds a progress whose id and title come from code, with zero dates and byte counts;
         * only status and closesAt vary between calls.
         */
        fun progress(code: String, status: DownloadStatus, closesAt: Date) = DownloadProgress(
            downloadStatus = status,
            downloadedAt = Date(0),
            bookId = MagazineId(code),
            title = "Magazine $code",
            thumbnailUriTemplate = null,
            publishedAt = Date(0),
            closesAt = closesAt,
            downloadedBytes = 0,
            totalBytes = 0,
        )
    }
}
