/*
 * Runs DownloadWorker.doWork directly, outside WorkManager. It uses hand-built WorkerParameters, a
 * DownloadRepository whose saved info points at a MockWebServer path, a real DownloadPackageStore
 * and a listener that records each notification. The server serves either a zip package or an
 * error status. The tests then check the worker's Result, the files the store lists for the
 * magazine and the single notification shown. Each call to worker() builds a new executor,
 * repository and clock, while the store, database and shown list are shared within one test.
 */
package jp.co.jalvozo.cyvezo.data.repository.worker

import android.content.Context
import androidx.room.Room
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.auth3.DownloadPackageStore
import app.catalog.MagazineDetail
import app.catalog.MagazineLabelModel
import app.catalog.PurchaseInfoModel
import app.catalog.SpineModel
import app.common.time.TimeSource
import app.download.FakeDownloadRepository
import app.magazine.model.DownloadInfo
import app.repository3.DownloadRepository
import com.google.common.util.concurrent.ListenableFuture
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import download.notification.DownloadFailureNotification
import download.notification.DownloadNotification
import download.notification.DownloadNotificationListener
import download.notification.DownloadSuccessNotification
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import jp.co.jalvozo.cyvezo.data.database.AppDatabase
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The worker fetches the magazine's .dat package from the download URL, unpacks its pages
 * into app storage and reports the result.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val magazineId = MagazineId("000123")
    private val server = MockWebServer().apply { start() }
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val store = DownloadPackageStore(context, OkHttpClient())
    /**
     * Filled by the listener built in worker(); the tests expect exactly one entry after each
     * doWork.
     */
    private val shown = mutableListOf<DownloadNotification>()

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Builds an in-memory zip with one entry per name, each holding its own name as content, so a
     * stored file can be matched to its entry by reading it.
     */
    private fun packageBytes(vararg names: String): Buffer {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            names.forEach { zip.putNextEntry(ZipEntry(it)); zip.write(it.toByteArray()); zip.closeEntry() }
        }
        // Returned as an okio Buffer so that MockResponse can serve the zip as a binary body.
        return Buffer().write(out.toByteArray())
    }

    /**
     * closesAt is five days after now (5 × 86,400,000 ms), so it has not passed when the worker
     * runs.
     */
    private fun info() = DownloadInfo(
        url = URL(server.url("/packages/000123.dat").toString()),
        seeds = RandomGenerator.Seeds(1, 2, 3, 4),
        magazineId = magazineId,
        title = "週刊テスト 1号",
        thumbnailUriTemplate = null,
        publishedAt = Date(0),
        closesAt = Date(System.currentTimeMillis() + 5 * 86_400_000L),
        contents = emptyList(),
        currentMagazine = MagazineDetail(
            "000123", false, 1f, DateTimeString("2026-01-01T00:00:00+09:00"),
            PurchaseInfoModel(false, false, true, true, 300), SpineModel("rtl", "horizontal", false), null, "週刊テスト 1号",
        ),
        imageSizes = emptyList(),
        magazineLabel = MagazineLabelModel(null, MagazineLabelId("7"), null, "週刊テスト"),
        nextMagazine = null,
        previousMagazine = null,
    )

    private fun worker(): DownloadWorker {
        val executor = Executors.newSingleThreadExecutor()
        // Run attempt 0 and generation 0; the progress and foreground updaters throw, so any
        // progress or foreground update from doWork would fail.
        val params = WorkerParameters(
            UUID.randomUUID(), DownloadWorker.createInputData(magazineId), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            object : ProgressUpdater {
                override fun updateProgress(c: Context, id: UUID, data: androidx.work.Data): ListenableFuture<Void> = throw UnsupportedOperationException()
            },
            object : ForegroundUpdater {
                override fun setForegroundAsync(c: Context, id: UUID, info: ForegroundInfo): ListenableFuture<Void> = throw UnsupportedOperationException()
            },
        )
        // Kotlin delegation sends every call except findSavedDownloadInfo to a
        // FakeDownloadRepository built with an empty list.
        val repository = object : DownloadRepository by FakeDownloadRepository(emptyList()) {
            override fun findSavedDownloadInfo(magazineId: MagazineId): Single<DownloadInfo> = Single.just(info())
        }
        // Real wall-clock time, consistent with closesAt, which is computed from
        // System.currentTimeMillis.
        val clock = object : TimeSource {
            override fun now() = Date()
            override fun nowAsync(): Single<Date> = Single.just(now())
        }
        val listener = object : DownloadNotificationListener {
            override fun clear() = Unit
            override fun show(downloadNotification: DownloadNotification) { shown += downloadNotification }
        }
        // The worker writes into the same store that the test lists afterwards.
        return DownloadWorker(context, params, clock, repository, db.discoverDao(), store, listener)
    }

    @Test
    fun packageIsFetchedAndItsPagesAreStored() {
        // The entries are zipped as 2.jpg then 1.jpg, and listDownloadedFiles is expected to
        // return them sorted by name.
        server.enqueue(MockResponse().setBody(packageBytes("2.jpg", "1.jpg")))

        val result = runBlocking { worker().doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals("/packages/000123.dat", server.takeRequest().path)
        val pages = store.listDownloadedFiles(magazineId, false)
        assertEquals(listOf("1.jpg", "2.jpg"), pages.map { it.name })
        // pages[1] is 2.jpg, and its content is its own name, which shows the bytes came from the
        // matching entry.
        assertEquals("2.jpg", pages[1].readText())
        // single() also fails if more than one notification was shown.
        assertTrue(shown.single() is DownloadSuccessNotification)
    }

    @Test
    fun aFailedFetchEndsInFailureWithAFailureNotification() {
        // A 500 for the package fetch: the worker is expected to return failure, not retry, and to
        // leave no files behind.
        server.enqueue(MockResponse().setResponseCode(500))

        val result = runBlocking { worker().doWork() }

        assertEquals(ListenableWorker.Result.failure(), result)
        assertTrue(shown.single() is DownloadFailureNotification)
        assertEquals(emptyList<Any>(), store.listDownloadedFiles(magazineId, false))
    }
}
