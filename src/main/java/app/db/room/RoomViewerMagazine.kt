/*
 * Room row for a magazine opened in the viewer, linking to its neighbours by id; the label's
 * fields are embedded as columns.
 */
package app.db.room

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.catalog.MagazineLabelModel
import com.torritor.cyvezo.domain.model.id.MagazineId

@Entity
data class RoomViewerMagazine(
    @PrimaryKey
    val magazineId: MagazineId,
    val nextMagazineId: MagazineId?,
    val previousMagazineId: MagazineId?,
    @Embedded
    val magazineLabel: MagazineLabelModel,
)
