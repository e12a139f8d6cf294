/*
 * Read-only list of Notice items, with an update time and a message that may both be null.
 */
package app.viewmodel

import java.time.ZonedDateTime

interface Notifications {
  val items: List<NotificationItem>
  val updatedAt: ZonedDateTime?
  val message: String?

  interface NotificationItem : Notice
}
