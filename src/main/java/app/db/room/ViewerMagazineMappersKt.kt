/*
 * Turns a downloaded DownloadInfo into the Room shapes for the viewer: a flat RoomViewerMagazine
 * row and a full relations object whose child rows are built from the info's lists. Each list
 * element becomes a row keyed by the magazine id, with its list position saved as sortOrder so the
 * order survives storage. The current magazine is carried only in the relations object, since the
 * flat row has no column for it.
 */
package app.db.room

import app.catalog.ContentModel
import app.catalog.ImageSizeModel
import app.magazine.model.DownloadInfo
import app.magazine2.toRoomMagazine
import magazine.download.room.RoomMagazineContent
import magazine.download.room.RoomMagazineImageSize

/**
 * 対象のカラムが存在しないもの
 * - [DownloadInfo.currentMagazine]
 */
internal fun DownloadInfo.toRoomViewerMagazine() = RoomViewerMagazine(
    magazineId = magazineId,
    nextMagazineId = nextMagazine?.magazineId,
    previousMagazineId = previousMagazine?.magazineId,
    magazineLabel = magazineLabel,
)

internal fun DownloadInfo.toViewerMagazineWithRelations(): RoomViewerMagazineWithRelations {
    return RoomViewerMagazineWithRelations(
        viewerMagazine = this@toViewerMagazineWithRelations.toRoomViewerMagazine(),
        contents = this@toViewerMagazineWithRelations.contents.mapIndexed { index, content: ContentModel ->
            RoomMagazineContent(
                magazineId = this@toViewerMagazineWithRelations.magazineId,
                sortOrder = index,
                endAt = content.endAt,
                startAt = content.startAt,
                title = content.title
            )
        },
        imageSizes = this@toViewerMagazineWithRelations.imageSizes.mapIndexed { index, content: ImageSizeModel ->
            RoomMagazineImageSize(
                magazineId = this@toViewerMagazineWithRelations.magazineId,
                sortOrder = index,
                height = content.height,
                width = content.width
            )
        },
        currentMagazine = this@toViewerMagazineWithRelations.currentMagazine.toDetail(),
        nextMagazine = this@toViewerMagazineWithRelations.nextMagazine?.toRoomMagazine(),
        previousMagazine = this@toViewerMagazineWithRelations.previousMagazine?.toRoomMagazine(),
    )
}
