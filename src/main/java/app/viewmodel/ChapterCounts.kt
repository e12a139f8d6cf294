package app.viewmodel

import java.time.ZonedDateTime

/**
 * lastReadAt is nullable, so a chapter may have no read time.
 */
interface ChapterCounts {
  val readPages: Int
  val totalPages: Int
  val lastReadAt: ZonedDateTime?
  val bookmarkCount: Int
  val unreadPages: Int
}
