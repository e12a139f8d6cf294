package history

import app.history.model.ReadingHistoryItem
import java.time.Instant

/**
 * A book the viewer opened that goes into the reading history (episode and RensaBex pages).
 * SaveReadingHistory saves only books of this kind; the repository stamps them with the read time.
 */
interface ReadingHistoryBook {
    fun toReadingHistory(readAt: Instant): ReadingHistoryItem
}
