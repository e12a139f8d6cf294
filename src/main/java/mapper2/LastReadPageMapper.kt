/*
 * Converts a stored last-read-page record into a LastReadPage, rebuilding the book id from the
 * stored type name and the raw id.
 */
package mapper2

import app.book.BookIdFactory.createBookId
import app.reader.model.LastReadPage
import app.viewer2.ContentType
import com.torritor.cyvezo.app.datastore.record.LastReadPageRecord

object LastReadPageMapper {
    fun map(record: LastReadPageRecord): LastReadPage {
        // ContentType.valueOf throws IllegalArgumentException when bookType is not the exact name
        // of an enum constant.
        val bookId = createBookId(ContentType.valueOf(record.bookType), record.id)
        return LastReadPage(
            bookId = bookId,
            contentNumber = record.page,
            scroll = record.scroll,
            maxContentPageNumber = record.maxContentPageNumber
        )
    }
}
