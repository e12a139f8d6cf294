/*
 * Read-only contract for a message with its timing, its size and its starred and read flags.
 */
package app.viewmodel

import java.time.ZonedDateTime

interface Message {
  val sender: String
  val body: String
  val publishedAt: ZonedDateTime
  val size: Long
  val isStarred: Boolean
  val isRead: Boolean
}
