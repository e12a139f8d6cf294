/*
 * Declares suspend operations that save, look up and delete reading history items by series, plus
 * a Flow of recent history capped by a limit.
 */
package app.auth3

import app.history.model.ReadingHistoryItem
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.flow.Flow

interface ReadingHistoryStore {
    suspend fun save(readingHistory: ReadingHistoryItem)
    suspend fun findBySeriesId(seriesId: SeriesId): List<ReadingHistoryItem>
    fun observeRecentHistory(limit: Int): Flow<List<ReadingHistoryItem>>
    suspend fun deleteBySeriesId(seriesId: SeriesId)
    suspend fun deleteAll()
}
