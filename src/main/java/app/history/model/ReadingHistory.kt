/*
 * Models one entry of reading history: the book and series that were read, the instant it was
 * read, the titles and author to show, and an optional thumbnail template.
 */
package app.history.model

import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.Instant
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

data class ReadingHistoryItem(
    val bookId: BookId,
    val seriesId: SeriesId,
    val readAt: Instant,
    val title: String?,
    val seriesTitle: String,
    val authorName: String,
    val thumbnailImageUriTemplate: ImageUriTemplate?
) {
    /**
     * Each argument maps straight onto one property; only three are renamed (contentId to bookId,
     * contentTitle to title, seriesThumbnailUrl to thumbnailImageUriTemplate), and no value is
     * changed.
     */
    companion object {
        /**
         * Builds the item under the names the viewer's books use.
         */
        operator fun invoke(
            contentId: BookId,
            seriesId: SeriesId,
            readAt: Instant,
            contentTitle: String?,
            seriesTitle: String,
            authorName: String,
            seriesThumbnailUrl: ImageUriTemplate?,
        ) = ReadingHistoryItem(
            bookId = contentId,
            seriesId = seriesId,
            readAt = readAt,
            title = contentTitle,
            seriesTitle = seriesTitle,
            authorName = authorName,
            thumbnailImageUriTemplate = seriesThumbnailUrl,
        )
    }
}
