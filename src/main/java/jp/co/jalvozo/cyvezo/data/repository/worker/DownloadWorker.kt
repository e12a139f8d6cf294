/*
 * Runs the background download of one magazine as a WorkManager coroutine job, identified by an id
 * and content type that createInputData packs into the input data. doWork rebuilds the id and
 * clears any earlier aborted attempt. It then gets the download info and streams the file, writing
 * progress to the download table. Finally it saves the file, marks the record Completed and shows
 * a success notification. Download errors pause the record and return failure, cancellation pauses
 * it and rethrows, and any other exception marks it Aborted so a later run clears it first.
 */
package jp.co.jalvozo.cyvezo.data.repository.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.exception.download.DownloadException
import com.torritor.cyvezo.domain.model.exception.download.NetworkException
import com.torritor.cyvezo.domain.model.exception.download.UnknownException
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.database.dao.BookDownloadDao
import repository.MagazineDownloadRepository
import app.book.BookIdFactory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.yield
import app.magazine.model.DownloadStatus
import download.notification.DownloadFailureNotification
import download.notification.DownloadNotificationListener
import download.notification.DownloadSuccessNotification
import app.repository3.DownloadRepository
import app.state.ClosedAtCountdown
import app.common.time.TimeSource
import java.util.concurrent.CancellationException

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val timeRepository: TimeSource,
    private val downloadRepository: DownloadRepository,
    private val downloadableContentDao: BookDownloadDao,
    private val downloadPackageDataStore: MagazineDownloadRepository,
    private val downloadNotificationChannel: DownloadNotificationListener
) : CoroutineWorker(context, workerParameters) {

    companion object {
        /**
         * Stores the id's code and kind name under the keys doWork reads back; if either is
         * missing, doWork fails its checkNotNull before the try block.
         */
        fun createInputData(bookId: BookId): Data = workDataOf(
            "bookId" to bookId.code,
            "bookType" to bookId.kind.name
        )
    }

    override suspend fun doWork(): Result {
        // The stored kind name goes back through ContentType.valueOf, which throws for a name it
        // does not know; this happens outside the try, so no status is written.
        val bookType = ContentType.valueOf(checkNotNull(inputData.getString("bookType")))
        val bookId = BookIdFactory.createBookId(bookType, checkNotNull(inputData.getString("bookId")))

        // Only magazine ids get past this point; any other kind throws IllegalStateException
        // before the database is touched.
        check(bookId is MagazineId) { "Downloading BookType.${bookId.kind} not supported yet!" }

        // Starting at -1 means the first progress event always differs from it and is written.
        var lastPercent = -1

        try {
            var `package` =
                downloadableContentDao.findMagazineById(bookId)

            // Clears a record left Aborted by the generic exception branch: it moves the files
            // according to the SD card setting, cancels the pending download and deletes the row.
            // Setting package to null makes the download below start from scratch.
            if (`package`?.status == DownloadStatus.Aborted) {
                downloadPackageDataStore.moveDownloads(
                    listOf(bookId),
                    downloadRepository.getDownloadToSdCard()
                )
                downloadPackageDataStore.cancelDownload(bookId)
                downloadableContentDao.deleteBooks(bookId)
                `package` = null
            }

            // Saved download info is preferred and fetched only when that fails; any failure of
            // both other than cancellation is rethrown as NetworkException.
            val downloadInfo = kotlin.runCatching {
                downloadRepository.findSavedDownloadInfo(bookId)
                    .onErrorResumeNext(downloadRepository.fetchDownloadInfo(bookId))
                    .await()
            }.onFailure { if (it is CancellationException) throw it; throw NetworkException() }.getOrThrow()

            downloadableContentDao.updateStatus(bookId, DownloadStatus.InProgress)
            // Streaming is skipped only when a stored record has a nonzero total equal to its
            // downloaded bytes; for example, 500 of 500 skips it, while 0 of 0 or 300 of 500
            // downloads.
            if (`package` == null || `package`.totalBytes == 0L || `package`.totalBytes != `package`.downloadedBytes) {
                downloadPackageDataStore.downloadMagazine(bookId, downloadInfo.url)
                    .collect(object : FlowCollector<Pair<Long, Long>> {
                        override suspend fun emit(event: Pair<Long, Long>) {
                            val (read, total) = event

                            // The percentage is read divided by one hundredth of total, so read
                            // 250 of total 1000 gives 250 / 10 = 25. A zero total would divide by
                            // zero, so it gives 0 instead.
                            val currentPercent = if (total / 100f != 0f) {
                                (read / (total / 100f)).toInt()
                            } else 0

                            // Report progress only when the percentage changes or the download completes
                            if (read == total || currentPercent != lastPercent) {
                                downloadableContentDao.updateDownloadProgress(bookId, read, total)
                            }
                            lastPercent = currentPercent
                            // Suspends between events so a cancelled worker stops collecting
                            // promptly.
                            yield()
                        }
                    })
            }
            // Saving and clearing the pending download come before Completed is written, so the
            // status changes only after the save succeeds.
            downloadPackageDataStore.saveMagazine(bookId, downloadRepository.getDownloadToSdCard())
            downloadPackageDataStore.cancelDownload(bookId)
            downloadableContentDao.updateStatus(bookId, DownloadStatus.Completed)

            downloadNotificationChannel.show(
                DownloadSuccessNotification(
                    bookId,
                    downloadInfo.title,
                    ClosedAtCountdown(downloadInfo.closesAt),
                    timeRepository.now()
                )
            )
            return Result.success()
        } catch (cause: DownloadException) {
            // Known download errors, including the NetworkException from the info lookup, leave
            // the record Paused rather than Aborted, so the next run resumes instead of deleting
            // it.
            downloadableContentDao.updateStatus(bookId, DownloadStatus.Paused)
            downloadNotificationChannel.show(DownloadFailureNotification(cause))
            FirebaseCrashlytics.getInstance().recordException(cause)
            return Result.failure()
        } catch (cause: CancellationException) {
            // Mark as paused and let the cancellation propagate
            downloadableContentDao.updateStatus(bookId, DownloadStatus.Paused)
            throw cause
        } catch (cause: Exception) {
            FirebaseCrashlytics.getInstance().recordException(cause)
            // Aborted makes the next run move, cancel and delete this download before retrying.
            downloadableContentDao.updateStatus(bookId, DownloadStatus.Aborted)
            downloadNotificationChannel.show(
                DownloadFailureNotification(
                    UnknownException(cause)
                )
            )
            return Result.failure()
        }
    }
}
