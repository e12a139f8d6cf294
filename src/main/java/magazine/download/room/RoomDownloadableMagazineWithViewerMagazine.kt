/*
 * A Room result that loads a download row together with its viewer magazine, matched where the
 * magazineId columns are equal.
 */
package magazine.download.room

import androidx.room.Embedded
import androidx.room.Relation
import app.db.room.RoomViewerMagazineWithRelations

data class RoomDownloadableMagazineWithViewerMagazine(
    @Embedded
    val downloadableMagazine: RoomDownloadableMagazine,
    @Relation(parentColumn = "magazineId", entityColumn = "magazineId")
    val viewerMagazine: RoomViewerMagazineWithRelations,
)
