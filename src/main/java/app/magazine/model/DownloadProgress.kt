/*
 * Holds one book's download state as an immutable value, together with its issuance dates and byte
 * counts. The downloaded and failed flags are read from DownloadStatus once, at construction.
 * Every date check takes `now` from the caller and goes through ClosedAtCountdown built from
 * closesAt. equals, hashCode and toString are written by hand over the nine constructor
 * properties, so instances behave like data-class values.
 */
package app.magazine.model

import app.model.value.MagazineTitle
import app.state.ClosedAtCountdown
import app.state.DisplayTime
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import java.util.Date

class DownloadProgress(
  val downloadStatus: DownloadStatus,
  val downloadedAt: Date,
  val bookId: BookId,
  val title: String,
  val thumbnailUriTemplate: ImageUriTemplate?,
  val publishedAt: Date,
  val closesAt: Date,
  val downloadedBytes: Long,
  val totalBytes: Long,
) {
  /**
   * Cached when the object is built, so these flags keep whatever downloadStatus reported at that
   * moment.
   */
  private val isDownloaded: Boolean = downloadStatus.isDownloaded()
  private val isFailed: Boolean = downloadStatus.isFailed()

  /**
   * Magazine ID of the book, if any
   */
  val magazineId: MagazineId?
    get() = bookId.asMagazineId()

  /**
   * Progress 0-100
   */
  val progressPercent: Int
    get() = if (totalBytes == 0L) 0 else if (downloadedBytes == totalBytes) 100 else (downloadedBytes.toFloat() / totalBytes * 100).toInt()

  /**
   * Whether the magazine is downloadable (issuance has not ended at `now`)
   */
  fun isDownloadable(now: Date): Boolean = !isExpired(now) && downloadStatus.canDownload()

  /**
   * Convert to issuance deadline (closing date)
   */
  fun toDeadline(): ClosedAtCountdown = ClosedAtCountdown(closesAt)

  /**
   * Magazine -> Display Period
   */
  fun toPublishedPeriod(): DisplayTime = DisplayTime(publishedAt.time)

  /**
   * Magazine -> Title Info
   */
  fun toTitleInfo(): MagazineTitle? = magazineId?.let { MagazineTitle(title) }

  /**
   * Whether the status counts as downloading and the issuance has not ended at `now`
   */
  fun isDownloading(now: Date): Boolean = !isExpired(now) && (downloadStatus.canDownload() || downloadStatus.isInProgress())

  /**
   * Builds a new countdown on each call. isDownloadable and isDownloading both test this first, so
   * an expired item is neither, whatever its status says.
   */
  fun isExpired(now: Date): Boolean = toDeadline().hasEnded(now)

  fun isFailedState(): Boolean = isFailed

  fun isDownloadedState(): Boolean = isDownloaded

  /**
   * Compares every constructor property in order. The cached flags and derived getters are left
   * out because they follow from these fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DownloadProgress) return false

    if (downloadStatus != other.downloadStatus) return false
    if (downloadedAt != other.downloadedAt) return false
    if (bookId != other.bookId) return false
    if (title != other.title) return false
    if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
    if (publishedAt != other.publishedAt) return false
    if (closesAt != other.closesAt) return false
    if (downloadedBytes != other.downloadedBytes) return false
    if (totalBytes != other.totalBytes) return false

    return true
  }

  /**
   * Folds the same nine fields with the usual multiplier of 31, so equal instances hash alike. A
   * null thumbnail contributes 0.
   */
  override fun hashCode(): Int {
    var result = downloadStatus.hashCode()
    result = 31 * result + downloadedAt.hashCode()
    result = 31 * result + bookId.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
    result = 31 * result + publishedAt.hashCode()
    result = 31 * result + closesAt.hashCode()
    result = 31 * result + downloadedBytes.hashCode()
    result = 31 * result + totalBytes.hashCode()
    return result
  }

  /**
   * Prints every constructor property in data-class style, but not the derived values.
   */
  override fun toString(): String {
    return "DownloadProgress(downloadStatus=$downloadStatus, downloadedAt=$downloadedAt, bookId=$bookId, title=$title, thumbnailUriTemplate=$thumbnailUriTemplate, publishedAt=$publishedAt, closesAt=$closesAt, downloadedBytes=$downloadedBytes, totalBytes=$totalBytes)"
  }
}
