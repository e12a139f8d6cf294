package content

import app.history.model.ReadingHistoryItem
import java.time.Instant

/**
 * A book shown in the viewer that can be written to the reading history.
 */
interface ViewerContent {
    fun toReadingHistory(readAt: Instant): ReadingHistoryItem
}
