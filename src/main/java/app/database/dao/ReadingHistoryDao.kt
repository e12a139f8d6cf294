/*
 * Room DAO for reading history. Rows are inserted one at a time, read or deleted per series, or
 * cleared entirely, and the most recently updated rows are observed as a Flow capped at a given
 * count.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.room.RoomReadingHistory
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ReadingHistoryDao {
    @Insert
    abstract suspend fun insertReadingHistory(readingHistory: RoomReadingHistory)
    /**
     * Removes every row for the series, so getReadingHistory then returns an empty list for it.
     */
    @Query("DELETE FROM ReadingHistory WHERE series_id = :seriesId")
    abstract suspend fun deleteReadingHistory(seriesId: SeriesId)
    @Query("DELETE FROM ReadingHistory")
    abstract suspend fun deleteAllReadingHistory()

    @Query("SELECT * FROM ReadingHistory WHERE series_id = :seriesId")
    abstract suspend fun getReadingHistory(seriesId: SeriesId): List<RoomReadingHistory>?

    @Query("SELECT * FROM ReadingHistory ORDER BY updated_at DESC LIMIT :limit")
    abstract fun observeRecentReadingHistory(limit: Int): Flow<List<RoomReadingHistory>>
}
