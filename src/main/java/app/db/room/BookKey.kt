/*
 * Pairs a content id with its ContentType as a key that BookIdFactory can turn into a BookId.
 */
package app.db.room

import app.book.BookIdFactory
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.BookId

data class BookKey(val id: String, val type: ContentType) {
    fun toBookId(): BookId = BookIdFactory.createBookId(type, id)

    override fun toString() = "RoomBookId(id=$id, type=$type)"
}
