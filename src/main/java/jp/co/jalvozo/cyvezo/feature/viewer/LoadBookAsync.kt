/*
 * Loads a book by ID, suspending until the Rx source delivers the book or an error.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import books.Book
import com.torritor.cyvezo.domain.model.id.BookId
import kotlinx.coroutines.rx2.await

suspend fun ViewerContainerViewModel.loadBookAsync(bookId: BookId): Book =
    getLoadBook().load(bookId).await()
