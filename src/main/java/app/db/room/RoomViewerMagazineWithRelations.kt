/*
 * Room relation result that loads a viewer magazine row together with its contents, image sizes,
 * detail and neighbouring magazines as one object.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Relation
import app.magazine2.RoomMagazineWithoutDetail
import magazine.download.room.RoomMagazineContent
import magazine.download.room.RoomMagazineImageSize

data class RoomViewerMagazineWithRelations(
    @Embedded val viewerMagazine: RoomViewerMagazine,
    @Relation(
        parentColumn = "magazineId",
        entityColumn = "magazine_id"
    ) val contents: List<RoomMagazineContent>,
    @Relation(
        parentColumn = "magazineId",
        entityColumn = "magazine_id"
    ) val imageSizes: List<RoomMagazineImageSize>,
    @Relation(
        parentColumn = "magazineId",
        entityColumn = "magazineId"
    ) val currentMagazine: MagazineDetail,
    @Relation(
        parentColumn = "nextMagazineId",
        entityColumn = "magazineId"
    ) val nextMagazine: RoomMagazineWithoutDetail?,
    @Relation(
        parentColumn = "previousMagazineId",
        entityColumn = "magazineId"
    ) val previousMagazine: RoomMagazineWithoutDetail?
)
