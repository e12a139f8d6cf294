/*
 * Room type for a magazine without its details, implementing MagazineInfo and built by
 * toRoomMagazine; the @Embedded spine stores its fields as columns of the same row.
 */
package app.magazine2

import androidx.room.Embedded
import app.catalog.SpineModel
import app.db.room.MagazineInfo
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

data class RoomMagazineWithoutDetail(
    override val id: MagazineId,
    override val isClosed: Boolean,
    override val number: Float,
    override val publishedAt: ZonedDateTime,
    @Embedded override val spine: SpineModel,
    override val thumbnailUriTemplate: ImageUriTemplate?,
    override val title: String
) : MagazineInfo
