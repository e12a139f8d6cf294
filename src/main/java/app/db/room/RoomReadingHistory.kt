/*
 * Room entity storing one reading-history entry, which can convert itself back to the domain
 * ReadingHistoryItem.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Entity
import app.history.model.ReadingHistoryItem
import app.common.strings.toImageUriTemplate
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.Instant

/**
 * BookKey is embedded, so its fields become columns of this table rather than a separate one.
 */
@Entity
data class RoomReadingHistory(
    @Embedded val bookId: BookKey,
    val seriesId: SeriesId,
    val readAt: Instant,
    val title: String?,
    val seriesTitle: String,
    val authorName: String,
    val thumbnailImageUriTemplate: String?,
) {
    /**
     * Reverses toRoomReadingHistory; the thumbnail string is parsed back to a template only when
     * present.
     */
    fun toReadingHistory(): ReadingHistoryItem {
        return ReadingHistoryItem(
            bookId = bookId.toBookId(),
            seriesId = seriesId,
            readAt = readAt,
            title = title,
            seriesTitle = seriesTitle,
            authorName = authorName,
            thumbnailImageUriTemplate = thumbnailImageUriTemplate?.toImageUriTemplate()
        )
    }
}
