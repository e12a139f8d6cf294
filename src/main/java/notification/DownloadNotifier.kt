/*
 * Posts download notifications on Android through a single notification channel. clear registers
 * that channel with its localized name, description and default importance. show builds an
 * auto-cancelling notification whose tap opens the app's top screen. Both use the same lazily read
 * channel string, so show targets the channel that clear registers.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import app.navigation3.DeepLinkArgs
import app.notification.notifyIfEnabled
import app.cyroza.NavigationGraph
import icons.NotificationIcons
import com.torritor.cyvezo.presentation.top.view.TopActivity
import download.notification.DownloadNotification
import download.notification.DownloadNotificationListener
import app.view.DimenIds
import app.view.StringIds

class DownloadNotifier(private val context: Context) : DownloadNotificationListener {
    /**
     * Read from resources on first use and cached afterwards, so later calls reuse the same
     * string.
     */
    private val channelNameLazy = lazy {
        context.getString(StringIds.CHANNEL_ID)
    }

    private val channelName: String
    get() = channelNameLazy.value

    override fun clear() {
        // If no NotificationManager is available, the method returns without registering anything.
        val notificationManager = context.getSystemService(
            NotificationManager::class.java
        ) ?: return
        val name = context.getString(StringIds.CHANNEL_NAME)
        val description = context.getString(StringIds.CHANNEL_DESCRIPTION)
        val mChannel = NotificationChannel(
            channelName, name,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)
    }

    override fun show(downloadNotification: DownloadNotification) {
        // Builds a PendingIntent that launches TopActivity and navigates to the TOP destination of
        // the DEFAULT graph.
        val pendingIntent = NavDeepLinkBuilder(context)
            .setComponentName(TopActivity::class.java)
            .setGraph(DeepLinkArgs.DEFAULT)
            .setDestination(NavigationGraph.TOP)
            .createPendingIntent()

        val builder = NotificationCompat.Builder(context, channelName).apply {
            setSmallIcon(NotificationIcons.DOWNLOAD)
            setColor(ContextCompat.getColor(context, DimenIds.NOTIFICATION_COLOR))
            setContentTitle(downloadNotification.getTitle(context))
            setContentText(downloadNotification.getMessage(context))
            setContentIntent(pendingIntent)
            // Zero is the default priority level.
            setPriority(0)
            setAutoCancel(true)
        }

        NotificationManagerCompat.from(context).notifyIfEnabled(
            downloadNotification.getId(), builder.build()
        )
    }
}
