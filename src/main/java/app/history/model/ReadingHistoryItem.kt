package app.history.model

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import java.time.Instant

/**
 * One read of a book (episode, volume or magazine), as kept in the Room table ReadingHistory.
 */
data class ReadingHistoryItem(
    val bookId: BookId,
    val seriesId: SeriesId,
    val readAt: Instant,
    val title: String?,
    val seriesTitle: String,
    val authorName: String,
    val thumbnailImageUriTemplate: ImageUriTemplate?,
)
