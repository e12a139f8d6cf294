/*
 * Posts a notification only when notifications are enabled, and reports a SecurityException from
 * notify() instead of letting it propagate.
 */
package app.notification

import android.app.Notification
import androidx.core.app.NotificationManagerCompat
import app.logging.Logger2

fun NotificationManagerCompat.notifyIfEnabled(id: Int, n: Notification) {
  if (!areNotificationsEnabled()) return
  try {
    notify(id, n)
  } catch (e: SecurityException) {
    Logger2.report(e, "POST_NOTIFICATIONS revoked just before notify()")
  }
}
