/*
 * Declares the source that fetches a viewer book by its book id.
 */
package app.datasource

import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.id.BookId
import io.reactivex.Single

interface BookDataSource {
    fun fetchBook(bookId: BookId): Single<ViewerBook>
}
