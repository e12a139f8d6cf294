/*
 * Stores a viewed book only when it is a ReadingHistoryBook; any other ViewerBook is skipped
 * without error.
 */
package app.domain.usecase

import app.billing2.BookRepository
import app.viewer2.ViewerBook
import history.ReadingHistoryBook

/**
 * 閲覧履歴を保存するユースケース
 */
class SaveReadingHistory(
    private val readingHistoryRepository: BookRepository
) {
    suspend fun save(book: ViewerBook) {
        if (book is ReadingHistoryBook) {
            readingHistoryRepository.saveBook(book)
        }
    }
}
