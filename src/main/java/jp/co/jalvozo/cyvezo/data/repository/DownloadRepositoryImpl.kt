/*
 * Coordinates magazine downloads across a local database, WorkManager background jobs, an on-disk
 * file store and a remote API. Each book maps to exactly one unique work name, so start, stop,
 * resume, status and cleanup calls all reach the same job through createWorkName. Download info
 * from the API is written to the database, and later lookups read that saved copy first. The
 * cleanup methods look up downloaded entries, cancel their jobs, delete their rows and then act on
 * the stored files. The SD card flag is read from SharedPreferences through a property delegate.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.network.api.MagazineDownloadApi
import com.torritor.cyvezo.data.repository.exception.NotFoundException
import app.magazine.model.DownloadInfo
import app.magazine.model.DownloadProgress
import app.magazine.model.DownloadProgresses
import app.magazine.model.DownloadStatus
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import network.mapper.toIssue as toDownloadProgress
import network.mapper.toEpisodeDetail
import network.mapper.toIssueList
import app.database.dao.BookDownloadDao
import repository.MagazineDownloadRepository
import magazine.download.room.toDownloadableMagazineWithViewer
import app.image.ContentRequest
import app.image.EncryptedContentRequest
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxObservable
import kotlinx.coroutines.rx2.rxSingle
import mapper.EntityMapper
import preference.SharedPreferenceDelegate
import preference.SingleLiveEvent
import app.repository3.DecryptionKeyRepository
import app.repository3.DownloadRepository
import resources.R
import app.download.model.DeletionResult
import java.net.URL
import java.time.Clock
import java.time.Instant

class DownloadRepositoryImpl(

        private val context: Context,

        private val clock: Clock,

        sharedPreferences: SharedPreferences,

        private val downloadInfoApi: MagazineDownloadApi,

        private val downloadPackageDataStore: MagazineDownloadRepository,

        private val constantRepository: DecryptionKeyRepository,

        private val downloadableContentDao: BookDownloadDao

) : SingleLiveEvent(sharedPreferences), DownloadRepository {

    /**
     * Uses both kind and code, so two books sharing a code but differing in kind get separate
     * jobs; every method that touches a book's job must build its name here.
     */
    private fun createWorkName(bookId: BookId) = "download_${bookId.kind}_${bookId.code}"

    private fun enqueueDownloadWorker(bookId: BookId) {

        val worker = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setInputData(DownloadWorker.createInputData(bookId))
                .build()

        // With KEEP, a request whose name matches a pending or running job is dropped, so
        // enqueueing twice never runs the download twice.
        getWorkManager().enqueueUniqueWork(createWorkName(bookId), ExistingWorkPolicy.KEEP, worker)

    }

    override fun fetchDownloadInfo(magazineId: MagazineId): Single<DownloadInfo> {

        return downloadInfoApi
                .getMagazineDownload(magazineId.code)
                .map(EntityMapper::translate)
                .doOnSuccess {
                    // Saving happens only on success, so a failed call leaves the stored copy
                    // unchanged for findImageSources and findSavedDownloadInfo.
                    downloadableContentDao.saveDownloadableMagazine(it.toDownloadableMagazineWithViewer())
                }

    }

    private fun getWorkManager() = WorkManager.getInstance(context)

    override fun cleanDownloadsExcept(
            bookIds: List<BookId>

    ) = rxSingle {

        val issueList = downloadableContentDao.getDownloadedMagazines().toIssueList()

        // The two lists split the downloads by membership in bookIds; an empty bookIds marks every
        // download for removal.
        val issuesToRemove = issueList.filterExcludingBookIds(bookIds)

        val issuesToKeep = issueList.filterByBookIds(bookIds)


        val workManager = getWorkManager()

        // Jobs are cancelled by the same name enqueueDownloadWorker used, before their rows are
        // deleted.
        issuesToRemove.forEach { workManager.cancelUniqueWork(createWorkName(it.bookId)) }

        downloadableContentDao.deleteBooks(*issuesToRemove.bookIds.toTypedArray())

        downloadPackageDataStore.deleteDownloads(issuesToKeep.magazineIds)

        // Reports only the number of removed entries.
        DeletionResult(issuesToRemove.count())

    }

    override fun hasAnyDownloads() = downloadPackageDataStore.hasAnyDownloads()

    override fun hasAnyDownloads(magazineId: MagazineId) = downloadPackageDataStore.hasAnyDownloads(magazineId)

    override fun observeDownloadProgresses(): Observable<DownloadProgresses> = rxObservable {

        // Repeated identical database emissions are dropped before mapping, so subscribers see
        // each distinct state once; the collect keeps the observable open for as long as the flow
        // emits.
        downloadableContentDao.observeDownloadedMagazines()
                .distinctUntilChanged()
                .map { it.toIssueList() }
                .collect { send(it) }

    }

    override suspend fun startDownload(bookId: BookId) {

        val now = Instant.now(clock)

        // The start time is recorded before the job is enqueued, so the row already carries it
        // when the worker begins.
        downloadableContentDao.setDownloadStartedAt(bookId, now)

        enqueueDownloadWorker(bookId)

    }

    // Uses the saved download info when present, otherwise fetches it from the API.
    override fun findImageSources(magazineId: MagazineId): Single<List<ContentRequest>> =

            Singles.zip(

                    constantRepository.fetchDecryptionKey(),

                    Maybe.fromCallable<DownloadInfo> {
                        // A null row makes the Maybe empty, which switches to the API; unlike
                        // fetchDownloadInfo, that fallback result is not saved.
                        downloadableContentDao.findDownloadableMagazine(magazineId)?.toEpisodeDetail()
                    }
                            .switchIfEmpty(downloadInfoApi.getMagazineDownload(magazineId.code).map(EntityMapper::translate))

            ) { decryptionKey, downloadInfo ->

                val uris = downloadPackageDataStore.listDownloadedFiles(magazineId, downloadToSdCard)
                        .map { Uri.fromFile(it) }

                val seeds = downloadInfo.seeds

                // Each file is paired with its position in the listing, so the file order from
                // listDownloadedFiles decides which index every page decrypts with, using the same
                // key and seeds.
                uris.mapIndexed<Uri, ContentRequest> { index, uri ->

                    EncryptedContentRequest(uri, decryptionKey, seeds, index)

                }
            }

    override fun cleanDownloads() = rxCompletable {

        // Only unfinished downloads have jobs to cancel, yet all book rows are deleted afterwards.
        val issueList = downloadableContentDao.getDownloadedMagazines().toIssueList().filterUnfinished()

        val workManager = getWorkManager()

        issueList.forEach { workManager.cancelUniqueWork(createWorkName(it.bookId)) }

        downloadableContentDao.deleteAllBooks()

        downloadPackageDataStore.cancelAllDownloads()

    }

    /**
     * The JVM name keeps this getter from clashing with the getDownloadToSdCard override, which
     * would otherwise have the same signature.
     */
    @get:JvmName("downloadToSdCardPref")
    var downloadToSdCard: Boolean by SharedPreferenceDelegate(
            this,
            false,
            context.getString(R.string.pref_key_download_to_sdcard)
    )
        /**
         * Callers can only read the flag; it defaults to false when the key is absent.
         */
        private set

    override fun getDownloadToSdCard(): Boolean = downloadToSdCard

    override suspend fun checkDownloadSpace(magazineId: MagazineId, downloadUrl: URL) = downloadPackageDataStore.downloadMagazineSuspend(magazineId, downloadUrl)

    override fun cleanDownloads(bookIds: List<BookId>) = rxSingle<DeletionResult> {

        // Only entries that are both downloaded and listed in bookIds are handled; unknown ids are
        // silently ignored.
        val bookIdsTo = downloadableContentDao.getDownloadedMagazines().toIssueList().filterByBookIds(bookIds)

        getWorkManager().run {
            bookIdsTo.forEach { cancelUniqueWork(createWorkName(it.bookId)) }
        }

        downloadableContentDao.deleteBooks(*bookIdsTo.bookIds.toTypedArray())

        downloadPackageDataStore.moveDownloads(bookIdsTo.magazineIds, downloadToSdCard)

        DeletionResult(bookIdsTo.count())

    }

    /**
     * get() blocks the calling thread until WorkManager answers, and first() throws if no job was
     * ever enqueued under this name; succeeded, failed and cancelled jobs all count as not
     * running.
     */
    override fun isDownloadRunning(bookId: BookId) = getWorkManager()
            .getWorkInfosForUniqueWork(createWorkName(bookId))
            .get()
            .first()
            .state
            .isFinished
            .not()

    override fun findDownloadProgresses() = rxSingle {
        downloadableContentDao.getDownloadedMagazines().toIssueList()
    }

    override fun stopDownload(bookId: BookId) {
        getWorkManager().cancelUniqueWork(createWorkName(bookId))
        // Once cancelled, the job counts as finished, so a later resumeDownload can enqueue a new
        // job under KEEP.
        downloadableContentDao.updateStatus(bookId, DownloadStatus.Paused)
    }

    /**
     * Unlike startDownload, this does not record a new start time.
     */
    override fun resumeDownload(downloadProgress: DownloadProgress) = enqueueDownloadWorker(bookId = downloadProgress.bookId)

    override fun findSavedDownloadInfo(magazineId: MagazineId) = Single.fromCallable {
        // A missing row becomes a NotFoundException error with no API fallback.
        downloadableContentDao.findDownloadableMagazine(magazineId)
                ?.toEpisodeDetail()
                ?: throw NotFoundException()
    }

    override fun findDownloadProgress(magazineId: MagazineId) = rxSingle {
        // As with findSavedDownloadInfo, a missing row ends in a NotFoundException error.
        downloadableContentDao.findMagazineById(magazineId)?.toDownloadProgress()
                ?: throw NotFoundException()
    }
}
