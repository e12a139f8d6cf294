/*
 * A Room view row for one entry in a magazine's contents: its title, sort order and start and end
 * values, exposed as a ContentSummary.
 */
package magazine.download.room

import androidx.room.DatabaseView
import app.db.room.BookKey
import app.db.room.ContentSummary
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.MagazineId

@DatabaseView
data class RoomMagazineContent(
    val magazineId: MagazineId,
    override val sortOrder: Int,
    override val endAt: Int,
    override val startAt: Int,
    override val title: String,
) : ContentSummary {
    /**
     * This is rebuilt from magazineId on every read and tagged as MAGAZINE.
     */
    override val bookId: BookKey
        get() = BookKey(magazineId.code, ContentType.MAGAZINE)
}
