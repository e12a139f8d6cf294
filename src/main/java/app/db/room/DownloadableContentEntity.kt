/*
 * Room entity storing one download's state: key, source URL, embedded seeds, status, byte counts
 * and timestamps. It implements DownloadableContentInfo, so toEntity can return it unchanged, and
 * @field:Embedded places the BookKey and MagazineSeeds fields as columns of this table.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Entity
import app.magazine.model.DownloadStatus
import protection.MagazineSeeds
import java.time.Instant

@Entity
data class DownloadableContentEntity(
  @field:Embedded override val bookId: BookKey,
  override val url: String,
  @field:Embedded override val seeds: MagazineSeeds,
  override val status: DownloadStatus,
  override val downloadedBytes: Long,
  override val totalBytes: Long,
  override val startedAt: Instant,
  override val publishedAt: Instant,
  override val closedAt: Instant?,
  override val completedAt: Instant?) :
  DownloadableContentInfo {
  /**
   * closedAt and completedAt are nullable and print as null when unset.
   */
  override fun toString() =
    "RoomDownloadableContent(bookId=$bookId, url=$url, seeds=$seeds, status=$status, " +
      "downloadedBytes=$downloadedBytes, totalBytes=$totalBytes, startedAt=$startedAt, publishedAt=$publishedAt, " +
      "closedAt=$closedAt, completedAt=$completedAt)"
}
