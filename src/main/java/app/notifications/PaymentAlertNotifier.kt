/*
 * Posts a high-priority alert that takes the user to the Google Play subscription page for a given
 * plan. The constructor registers the channel first, so it exists before any showSubscriptionAlert
 * call. Each call builds a view intent and wraps it in a pending intent. It then attaches that to
 * the notification and hands the result to notifyIfEnabled.
 */
package app.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.notifyIfEnabled
import app.premium2.PremiumCourseCallback
import app.cyroza.R
import account2.SubscriptionPlan
import icons.NotificationIcons

internal class PaymentAlertNotifier(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat
) : PremiumCourseCallback {

    /**
     * The channel id must match the one given to the builder below. Re-creating an existing
     * channel updates its name but keeps its importance.
     */
    init {
        val channel = NotificationChannel(
            /* id = */ "payment-alert",
            /* name = */ context.getString(R.string.payment_alert_channel),
            /* importance = */ NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
    }

    override fun showSubscriptionAlert(premiumCourseId: SubscriptionPlan) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The plan's sku and this app's package name choose which subscription the Play page
            // opens.
            val uri = "https://play.google.com/store/account/subscriptions" +
                    "?sku=${premiumCourseId.sku}&package=${context.packageName}"
            data = Uri.parse(uri)
        }

        // FLAG_IMMUTABLE is required on Android 12 and later. Intents with different sku URIs stay
        // distinct despite sharing request code 0.
        val pendingIntent = PendingIntent.getActivity(
            /* context = */ context,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification: Notification = NotificationCompat.Builder(context, "payment-alert")
            .setSmallIcon(NotificationIcons.smallIcon)
            .setContentTitle(context.getString(R.string.payment_alert_title))
            .setContentText(context.getString(R.string.payment_alert_text))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val id = app.cyroza.NavigationGraph.notificationId
        notificationManager.notifyIfEnabled(id, notification)
    }
}
