package magazine.download.room

import androidx.room.Embedded
import androidx.room.Relation
import app.db.room.RoomViewerMagazineWithRelations

/**
 * Room embeds the download row and loads the viewer magazine as a relation.
 */
internal data class RoomDownloadableMagazineWithViewerMagazine(
    @Embedded
    val downloadableMagazine: RoomDownloadableMagazine,
    @Relation
    val viewerMagazine: RoomViewerMagazineWithRelations,
)
