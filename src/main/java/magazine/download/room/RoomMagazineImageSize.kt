/*
 * A Room view row that gives the height and width of one magazine image, identified by sortOrder,
 * exposed as ImageSizeInfo.
 */
package magazine.download.room

import androidx.room.DatabaseView
import app.db.room.BookKey
import app.db.room.ImageSizeInfo
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.MagazineId

@DatabaseView
data class RoomMagazineImageSize(
    val magazineId: MagazineId,
    override val sortOrder: Int,
    override val height: Long,
    override val width: Long,
) : ImageSizeInfo {
    /**
     * This uses the same key scheme as the other magazine views: the magazine code plus MAGAZINE.
     */
    override val bookId: BookKey
        get() = BookKey(magazineId.code, ContentType.MAGAZINE)
}
