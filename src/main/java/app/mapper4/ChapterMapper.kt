package app.mapper4

import app.catalog.Volume
import app.data.model.VolumeEntity

object ChapterMapper {
    /**
     * Builds a list-level Volume. Only spine is converted, through ReadingSettingsMapper, and the rest is
     * copied unchanged.
     */
    fun toChapter(entity: VolumeEntity): Volume = Volume(
        id = entity.id,
        isClosed = entity.isClosed,
        isNew = entity.isNew,
        number = entity.number,
        publishedAt = entity.publishedAt,
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title
    )
}
