/*
 * Maps a catalog MagazineModel to the Room type: the id is wrapped, publishedAt is parsed in
 * tokyoZone, and a thumbnail template is converted only when present.
 */
package app.magazine2

import app.catalog.MagazineModel
import app.common.strings.toImageUriTemplate
import time2.tokyoZone
import com.torritor.cyvezo.domain.model.id.MagazineId
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

fun MagazineModel.toRoomMagazine(): RoomMagazineWithoutDetail = RoomMagazineWithoutDetail(
    id = MagazineId(id),
    isClosed = isClosed,
    number = number,
    publishedAt = DateTimeString(publishedAt).toZonedDateTime(tokyoZone),
    spine = spine,
    thumbnailUriTemplate = thumbnailUriTemplate?.toImageUriTemplate(),
    title = title
)
