/*
 * Connects a ReadingHistoryStore to the BookRepository interface. Recent history is read as a
 * Flow. Books are saved with a timestamp from the injected clock, and fetching a series' books
 * also removes them from the store.
 */
package jp.co.jalvozo.cyvezo.data.repository

import history.ReadingHistoryBook
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.auth3.ReadingHistoryStore
import app.history.model.ReadingHistoryItem
import kotlinx.coroutines.flow.Flow
import app.billing2.BookRepository
import java.time.Clock
import java.time.Instant

class ReadingHistoryRepositoryImpl(
    private val readingHistoryDataStore: ReadingHistoryStore,
    private val clock: Clock,
) : BookRepository {

    override fun observeBooks(count: Int): Flow<List<ReadingHistoryItem>> {
        return readingHistoryDataStore.observeRecentHistory(count)
    }

    // Returns the entries of the series as they were before deletion
    override suspend fun fetchSeriesBooks(seriesId: SeriesId): List<ReadingHistoryItem> {
        return readingHistoryDataStore
            .findBySeriesId(seriesId)
            .also { readingHistoryDataStore.deleteBySeriesId(seriesId) }
    }

    override suspend fun saveBook(book: ReadingHistoryBook) {
        // Instant.now(clock) reads the time from the injected Clock, so a fixed clock gives the
        // same timestamp on every save.
        val readHistory = book.toReadingHistory(Instant.now(clock))
        readingHistoryDataStore.save(readHistory)
    }

    override suspend fun sync() {
        // sync only clears every stored entry and loads nothing back.
        readingHistoryDataStore.deleteAll()
    }
}
