/*
 * Declares storage for reading-history books: saving and per-series lookup suspend, observeBooks
 * streams lists sized by a count, and sync refreshes.
 */
package app.billing2

import app.history.model.ReadingHistoryItem
import com.torritor.cyvezo.domain.model.id.SeriesId
import history.ReadingHistoryBook
import kotlinx.coroutines.flow.Flow

interface BookRepository {
    suspend fun saveBook(book: ReadingHistoryBook)
    suspend fun fetchSeriesBooks(seriesId: SeriesId): List<ReadingHistoryItem>
    fun observeBooks(count: Int): Flow<List<ReadingHistoryItem>>
    suspend fun sync()
}
