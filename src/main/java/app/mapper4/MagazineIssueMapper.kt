/*
 * Maps a magazine entity to the summary MagazineModel used for neighbouring issues. Every field is
 * copied except spine, which ReadingSettingsMapper converts.
 */
package app.mapper4

import app.catalog.MagazineModel
import app.data.model.MagazineEntity

object MagazineIssueMapper {
    fun toMagazineIssue(entity: MagazineEntity): MagazineModel = MagazineModel(
        id = entity.id,
        isClosed = entity.isClosed,
        number = entity.number,
        publishedAt = entity.publishedAt,
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title
    )
}
