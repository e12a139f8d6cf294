/*
 * Runs DownloadRepositoryImpl against a MockWebServer for the download API, an in-memory Room
 * database and a WorkManager whose executor discards every task. The single test walks a download
 * through its life in order: fetch the info, read back the saved copy, queue it, stop it, then
 * clean it up. Each step relies on the state the previous step left. The init block sits above the
 * repository field, and Kotlin runs initialisers in declaration order, so WorkManager is already
 * set up when the repository is constructed.
 */
package jp.co.jalvozo.cyvezo.data.repository

import android.content.Context
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.auth3.DownloadPackageStore
import app.di3.GsonProvider
import app.magazine.model.DownloadStatus
import app.network.api.MagazineDownloadApi
import app.repository3.DecryptionKeyRepository
import com.torritor.cyvezo.data.repository.exception.NotFoundException
import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Single
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.Executor
import jp.co.jalvozo.cyvezo.data.database.AppDatabase
import jp.co.jalvozo.cyvezo.domain.model.protection.GpDecryptor
import jp.co.jalvozo.cyvezo.domain.model.protection.RandomGenerator
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Downloads through DownloadRepositoryImpl: the download info is fetched and kept, a download
 * is queued as unique work and stopped, and a cleanup removes the magazine's download.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadRepositoryImplTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The same id appears in the package path and in downloadJson.
     */
    private val magazineId = MagazineId("000123")
    private val server = MockWebServer().apply { start() }
    /**
     * allowMainThreadQueries lets the blocking calls below reach the DAO from the test thread
     * without Room rejecting them.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    init {
        // Queued workers are held, not run: this test looks at the queue, DownloadWorkerTest at the worker.
        // Another test in this JVM may have started the app's own WorkManager: drop it first.
        WorkManagerImpl.setDelegate(null)
        // Clears WorkManager's static default instance by reflection, because
        // WorkManager.initialize throws if an instance already exists.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // The executor ignores every Runnable, so work is recorded in the queue but no worker ever
        // runs.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { }).build())
    }

    private val repository = DownloadRepositoryImpl(
        context,
        Clock.fixed(Instant.parse("2026-12-15T00:00:00Z"), ZoneOffset.UTC),
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE),
        Retrofit.Builder()
            .baseUrl(server.url("/api/v1/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(MagazineDownloadApi::class.java),
        DownloadPackageStore(context, OkHttpClient()),
        object : DecryptionKeyRepository {
            // Single.never: no step here is expected to need a decryption key, and one that waited
            // for it would hang.
            override fun fetchDecryptionKey(): Single<GpDecryptor.Key> = Single.never()
        },
        db.discoverDao(),
    )

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    /**
     * Body for the download-info call; download_url points back at this server so the info refers
     * to a local package path.
     */
    private val downloadJson =
        """{"download_url":"${server.url("/packages/000123.dat")}","kitsune_id":"1234","contents":[{"end_at":3,"start_at":1,"title":"巻頭"}],""" +
            """"current_magazine":{"closes_at":"2027-01-15T00:00:00+09:00","id":"000123","is_closed":false,"number":1.0,""" +
            """"published_at":"2026-12-15T00:00:00+09:00","purchase_info":{"has_purchased":false,"is_free":false,""" +
            """"purchasable":false,"subscribable":true,"unit_price":null},"spine":{"reading_direction":"rtl",""" +
            """"scroll_direction":"horizontal","starts_from_latter":false},"thumbnail_uri_template":null,"title":"週刊テスト 1号"},""" +
            """"image_sizes":[{"height":1200,"width":800}],"magazine_label":{"description":null,"id":"L1",""" +
            """"thumbnail_uri_template":null,"title":"週刊テスト"},"next_magazine":null,"previous_magazine":null}"""

    @Test
    fun infoIsKeptDownloadIsQueuedStoppedAndCleanedUp() {
        server.enqueue(MockResponse().setBody(downloadJson))

        val info = repository.fetchDownloadInfo(magazineId).blockingGet()
        // The repository appends magazine/<id>/download to the /api/v1/ base URL.
        assertEquals("/api/v1/magazine/000123/download", server.takeRequest().path)
        // The seeds are expected to be 1, 2, 3 and 4 for this response.
        assertEquals(RandomGenerator.Seeds(1, 2, 3, 4), info.seeds)

        // No second response is queued, so this info must come from what fetchDownloadInfo stored.
        val saved = repository.findSavedDownloadInfo(magazineId).blockingGet()
        assertEquals(info.url, saved.url)
        assertEquals("週刊テスト 1号", saved.title)
        assertEquals(info.contents, saved.contents)

        // runBlocking waits for startDownload to finish enqueueing; the worker itself never runs
        // under the no-op executor.
        runBlocking { repository.startDownload(magazineId) }
        assertTrue(repository.isDownloadRunning(magazineId))
        // The work is queued but has never run, so progress still reads NotStarted.
        assertEquals(DownloadStatus.NotStarted, repository.findDownloadProgress(magazineId).blockingGet().downloadStatus)

        // After stopping, the work must no longer count as running, and its progress must become
        // Paused rather than being removed.
        repository.stopDownload(magazineId)
        assertFalse(repository.isDownloadRunning(magazineId))
        assertEquals(DownloadStatus.Paused, repository.findDownloadProgress(magazineId).blockingGet().downloadStatus)

        // A count of 1 for the one magazine; afterwards the saved-info lookup errors with
        // NotFoundException and no progress entries remain.
        assertEquals(1, repository.cleanDownloads(listOf(magazineId)).blockingGet().count)
        repository.findSavedDownloadInfo(magazineId).test().assertError(NotFoundException::class.java)
        assertEquals(0, repository.findDownloadProgresses().blockingGet().size)
    }
}
