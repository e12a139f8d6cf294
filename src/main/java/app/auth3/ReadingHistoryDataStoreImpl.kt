/*
 * Adapts ReadingHistoryDao to the ReadingHistoryStore interface by converting between
 * ReadingHistoryItem and the Room entity on every write and read. observeRecentHistory maps each
 * list the DAO flow emits, so callers receive domain items on every emission.
 */
package app.auth3

import app.database.dao.ReadingHistoryDao
import app.db.room.toReadingHistories
import app.db.room.toRoomReadingHistory
import app.history.model.ReadingHistoryItem
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ReadingHistoryDataStoreImpl(
    private val readingHistoryDao: ReadingHistoryDao
) : ReadingHistoryStore {
    override suspend fun deleteBySeriesId(seriesId: SeriesId) {
        readingHistoryDao.deleteReadingHistory(seriesId)
    }

    override suspend fun deleteAll() {
        readingHistoryDao.deleteAllReadingHistory()
    }

    override fun observeRecentHistory(limit: Int): Flow<List<ReadingHistoryItem>> {
        return readingHistoryDao.observeRecentReadingHistory(limit = limit).map { roomReadingHistories ->
            roomReadingHistories.toReadingHistories()
        }
    }

    override suspend fun save(readingHistory: ReadingHistoryItem) {
        readingHistoryDao.insertReadingHistory(readingHistory.toRoomReadingHistory())
    }

    override suspend fun findBySeriesId(seriesId: SeriesId): List<ReadingHistoryItem> {
        // A null result from the DAO becomes an empty list, so callers never receive null for a
        // series with no history.
        return readingHistoryDao.getReadingHistory(seriesId).orEmpty()
            .toReadingHistories()
    }

}
