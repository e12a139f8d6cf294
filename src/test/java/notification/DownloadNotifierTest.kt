/*
 * Uses the real CyveZoApp under Robolectric to check two things. First, its downloadNotifier posts
 * success and failure notifications with their titles, on channels the app has registered, each
 * opening TopActivity. Second, its workerFactory builds a DownloadWorker when asked for one by
 * class name. The notification test grants POST_NOTIFICATIONS first and then reads the posted
 * notifications back through the shadow NotificationManager.
 */
package notification

import android.Manifest
import android.app.NotificationManager
import com.torritor.cyvezo.app.CyveZoApp
import com.torritor.cyvezo.domain.model.exception.download.NoInternetConnectionException
import com.torritor.cyvezo.domain.model.id.MagazineId
import com.torritor.cyvezo.presentation.top.view.TopActivity
import app.state.ClosedAtCountdown
import download.notification.DownloadFailureNotification
import download.notification.DownloadSuccessNotification
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.Date
import java.util.UUID
import java.util.concurrent.Executors
import jp.co.jalvozo.cyvezo.data.repository.worker.DownloadWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The notifier the app holds posts a download's success and failure on the channel it
 * registers at start, each opening the app's top activity.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadNotifierTest {
    @Test
    fun successAndFailureArePostedAndOpenTop() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        // Without this grant the app could not post notifications on API levels that require the
        // runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val now = Date()

        // The countdown ends three days after now: 3 × 86,400,000 ms = 259,200,000 ms added to
        // now.time.
        app.downloadNotifier.show(DownloadSuccessNotification(MagazineId("000123"), "週刊誌", ClosedAtCountdown(Date(now.time + 3 * 86_400_000L)), now))
        app.downloadNotifier.show(DownloadFailureNotification(NoInternetConnectionException()))

        val shown = shadowOf(manager).allNotifications
        // Compared as sets, so the test does not depend on the order in which notifications are
        // returned.
        assertEquals(setOf("ダウンロードが完了しました", "ダウンロードに失敗しました"), shown.map { shadowOf(it).contentTitle.toString() }.toSet())
        for (notification in shown) {
            // getNotificationChannel returns null for an unknown id, so a non-null result shows
            // the channel was registered.
            assertNotNull(manager.getNotificationChannel(notification.channelId))
            // savedIntents holds the intents the PendingIntent was built from; the last one is the
            // intent it launches.
            assertEquals(TopActivity::class.java.name, shadowOf(notification.contentIntent).savedIntents.last().component?.className)
        }
    }

    /** The notifications come from the download worker: WorkManager asks the app's factory for it by its class name. */
    @Test
    fun theAppsWorkerFactoryBuildsTheDownloadWorker() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        // The single thread serves both as the background executor and as the task executor in the
        // parameters.
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), DownloadWorker.createInputData(MagazineId("000123")), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            object : ProgressUpdater {
                // Neither updater is expected to be used by createWorker; each throws if called.
                override fun updateProgress(c: Context, id: UUID, data: androidx.work.Data): ListenableFuture<Void> = throw UnsupportedOperationException()
            },
            object : ForegroundUpdater {
                override fun setForegroundAsync(c: Context, id: UUID, info: ForegroundInfo): ListenableFuture<Void> = throw UnsupportedOperationException()
            },
        )
        // WorkManager resolves workers by class name, so the factory is given the name rather than
        // the class.
        assertTrue(app.workerFactory.createWorker(app, DownloadWorker::class.java.name, params) is DownloadWorker)
    }
}
