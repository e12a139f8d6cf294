package app.viewmodel

import java.time.ZonedDateTime

/**
 * nextExpiresAt is nullable, so a wallet may have no points due to expire.
 */
interface ChapterCounts {
  val total: Int
  val paid: Int
  val free: Int
  val nextExpires: Int
  val nextExpiresAt: ZonedDateTime?
}
