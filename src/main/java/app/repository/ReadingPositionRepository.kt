/*
 * Keeps a single reading position in memory, shared by all instances through the companion object.
 */
package app.repository

import app.repository3.ReadingPositionRepository as ReadingPositionSource
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import io.reactivex.Single

class ReadingPositionRepository : ReadingPositionSource {
  companion object {
    private var cachedReadingPosition: ReadingPosition? = null
  }

  /**
   * Stores a new ReadingPosition built from bookId, bookType and pageIndex, replacing any earlier
   * one.
   */
  override fun save(readingPosition: ReadingPosition): Single<ReadingPosition> {
    return Single.just(
      ReadingPosition(
        readingPosition.bookId,
        readingPosition.bookType,
        readingPosition.pageIndex
      ).also {
        cachedReadingPosition = it
      }
    )
  }

  /**
   * Fails with an error until save has been called at least once.
   */
  override fun find(): Single<ReadingPosition> {
    return cachedReadingPosition
      ?.let { Single.just(it) }
      ?: Single.error(Exception("Failed to load reading position."))
  }
}
