package app.magazine.model

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date

/**
 * DownloadProgress Collection
 */
class DownloadProgresses(
  private val rawValue: List<DownloadProgress>
) : Collection<DownloadProgress> {
  /**
   * DownloadedDate puts the newest download first; ClosingDate puts the earliest closing first,
   * ties newest download first.
   */
  enum class SortOrder {
    DownloadedDate,
    ClosingDate
  }

  /**
   * Filter by expired status
   *
   * @param now Date or time specification
   * @return Filtered Collection
   */
  fun filterExpired(now: Date): DownloadProgresses {
    // Keeps only the items already expired at now and drops the rest.
    return DownloadProgresses(
      rawValue.filter { it.isExpired(now) }
    )
  }

  /**
   * Filter for book IDs in [ids]
   *
   * @param ids List of BookId
   * @return Filtered Collection
   */
  fun filterByBookIds(ids: List<BookId>): DownloadProgresses {
    // Membership is a linear scan of ids per item, so cost grows as items times ids.
    return DownloadProgresses(
      rawValue.filter { item -> item.bookId in ids }
    )
  }

  /**
   * Filter out completed magazines
   *
   * @return Filtered Collection
   */
  fun filterUnfinished(): DownloadProgresses {
    // Only downloaded items are dropped; failed and in-progress ones remain.
    return DownloadProgresses(
      rawValue.filterNot { item -> item.downloadStatus.isDownloaded() }
    )
  }

  /**
   * Find the item whose book ID equals [magazineId]
   *
   * @param magazineId MagazineId
   * @return Matching DownloadProgress (null if not found)
   */
  fun findByMagazineId(magazineId: MagazineId): DownloadProgress? {
    // Compares each BookId against the MagazineId with equals and returns the first match in list
    // order.
    return rawValue.find { it.bookId == magazineId }
  }

  /**
   * List of book IDs
   */
  val bookIds: List<BookId>
    get() = rawValue.map { it.bookId }

  /**
   * Magazine ID Collection
   */
  val magazineIds: List<MagazineId>
    // Items whose book ID has no magazine ID are skipped, so this can be shorter than bookIds.
    get() = rawValue.mapNotNull { it.magazineId }

  /**
   * Number of items
   */
  override val size: Int
    get() = rawValue.size

  /**
   * Filter exclude [ids]
   *
   * @param ids List of BookId
   * @return Filtered Collection
   */
  fun filterExcludingBookIds(ids: List<BookId>): DownloadProgresses {
    return DownloadProgresses(
      rawValue.filterNot { item -> item.bookId in ids }
    )
  }

  /**
   * Sort
   *
   * @param sortOrder Sort Order
   * @return Sorted Collection
   */
  fun sortedBy(sortOrder: SortOrder): DownloadProgresses {
    // sortedWith is stable, so items with equal keys keep their current order.
    return DownloadProgresses(
      when (sortOrder) {
        // Date.compareTo returns -1, 0 or 1, so negating it reverses the order without overflow.
        SortOrder.DownloadedDate -> rawValue.sortedWith { lhs, rhs ->
          -lhs.downloadedAt.compareTo(rhs.downloadedAt)
        }
        SortOrder.ClosingDate -> rawValue.sortedWith { lhs, rhs ->
          val order = lhs.closesAt.compareTo(rhs.closesAt)
          if (order != 0) {
            order
          } else {
            -lhs.downloadedAt.compareTo(rhs.downloadedAt)
          }
        }
      }
    )
  }

  override fun contains(element: DownloadProgress): Boolean {
    return rawValue.contains(element)
  }

  override fun containsAll(elements: Collection<DownloadProgress>): Boolean {
    return rawValue.containsAll(elements)
  }

  /**
   * List equality is order sensitive: the same items sorted differently are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DownloadProgresses) return false

    if (rawValue != other.rawValue) return false

    return true
  }

  override fun hashCode(): Int {
    return rawValue.hashCode()
  }

  override fun isEmpty(): Boolean {
    return rawValue.isEmpty()
  }

  override fun iterator(): Iterator<DownloadProgress> {
    return rawValue.iterator()
  }

  override fun toString(): String {
    return "DownloadProgresses(rawValue=$rawValue)"
  }

  companion object {
    /**
     * Empty Collection
     */
    val emptyList: DownloadProgresses =
      DownloadProgresses(emptyList())

    /** The empty collection, as a call. */
    fun empty(): DownloadProgresses = emptyList
  }
}
