/*
 * Models a reader state that can be restored, with RecoverableBook carrying the book id and
 * reading direction needed to reopen it.
 */
package app.reader.model

import com.torritor.cyvezo.domain.model.id.BookId

sealed class RecoveryState {

  /**
   * Identifies a book
   */
  class RecoverableBook(val bookId: BookId, val direction: ReadingDirection) : RecoveryState() {
    /**
     * Two RecoverableBook values are equal when both book id and direction match. hashCode
     * combines the same two fields, so equal values hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RecoverableBook) return false

      if (bookId != other.bookId) return false
      if (direction != other.direction) return false

      return true
    }

    override fun hashCode(): Int {
      var result = bookId.hashCode()
      result = 31 * result + direction.hashCode()
      return result
    }

    override fun toString(): String {
      return "RecoverableBook(bookId=$bookId, direction=$direction)"
    }


  }
}
