package app.billing2

import app.history.model.ReadingHistoryItem
import com.torritor.cyvezo.domain.model.id.SeriesId
import km.Book
import vs.g

interface BookRepository {
    suspend fun saveBook(book: Book)
    /**
     * Saves take a Book, but reads return ReadingHistoryItem values instead.
     */
    suspend fun fetchSeriesBooks(seriesId: SeriesId): List<ReadingHistoryItem>
    fun observeBooks(count: Int): g<List<ReadingHistoryItem>>
    suspend fun sync()
}
