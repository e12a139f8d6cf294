/*
 * Maps a magazine label entity to its model, wrapping the raw id in MagazineLabelId and copying
 * description, title and thumbnail template unchanged.
 */
package app.mapper4

import app.catalog.MagazineLabelModel
import app.data.model.MagazineLabelEntity
import com.torritor.cyvezo.domain.model.id.MagazineLabelId

object MagazineLabelMapper {
    fun toMagazineLabel(entity: MagazineLabelEntity): MagazineLabelModel = MagazineLabelModel(
        description = entity.description,
        id = MagazineLabelId(entity.id),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title
    )
}
