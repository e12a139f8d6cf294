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
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J93: the notifier the app holds posts a download's success and failure on the channel it
 * registers at start, each opening the app's top activity.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadNotifierTest {
    @Test
    fun successAndFailureArePostedAndOpenTop() {
        val app = RuntimeEnvironment.getApplication() as CyveZoApp
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val now = Date()

        app.downloadNotifier.show(DownloadSuccessNotification(MagazineId("000123"), "週刊誌", ClosedAtCountdown(Date(now.time + 3 * 86_400_000L)), now))
        app.downloadNotifier.show(DownloadFailureNotification(NoInternetConnectionException()))

        val shown = shadowOf(manager).allNotifications
        assertEquals(setOf("ダウンロードが完了しました", "ダウンロードに失敗しました"), shown.map { shadowOf(it).contentTitle.toString() }.toSet())
        for (notification in shown) {
            assertNotNull(manager.getNotificationChannel(notification.channelId))
            assertEquals(TopActivity::class.java.name, shadowOf(notification.contentIntent).savedIntents.last().component?.className)
        }
    }
}
