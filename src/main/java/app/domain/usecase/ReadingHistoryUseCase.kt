/*
 * Passes size, defaulting to 20, to the book repository and returns its Flow of reading-history
 * lists unchanged.
 */
package app.domain.usecase

import app.billing2.BookRepository
import app.history.model.ReadingHistoryItem
import kotlinx.coroutines.flow.Flow

class ReadingHistoryUseCase(
    private val readingHistoryRepository: BookRepository
) {
    fun getReadingHistory(size: Int = 20): Flow<List<ReadingHistoryItem>> {
        return readingHistoryRepository.observeBooks(size)
    }
}
