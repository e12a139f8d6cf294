/*
 * Read-only view of a content download that toEntity copies into a DownloadableContentEntity;
 * closedAt and completedAt may be null.
 */
package app.db.room

import app.magazine.model.DownloadStatus
import protection.MagazineSeeds
import java.time.Instant

interface DownloadableContentInfo {
  val bookId: BookKey
  val url: String
  val seeds: MagazineSeeds
  val status: DownloadStatus
  val downloadedBytes: Long
  val totalBytes: Long
  val startedAt: Instant
  val publishedAt: Instant
  val closedAt: Instant?
  val completedAt: Instant?
}
