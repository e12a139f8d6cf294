/*
 * Wraps a ReadingPosition and derives its BookId on every access from the position's book type and
 * id through BookIdFactory.
 */
package app.reader.model

import app.book.BookIdFactory
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition

class ReaderPosition(private val position: ReadingPosition) {
  val bookId: BookId
    get() = BookIdFactory.createBookId(position.bookType, position.bookId)

  fun getPosition(): ReadingPosition {
    return position
  }
}
