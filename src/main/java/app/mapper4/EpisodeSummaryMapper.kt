/*
 * Maps an episode entity to the lighter EpisodeModel used for the viewer's previous and next
 * episodes. It renames id to episodeId and converts only the spine.
 */
package app.mapper4

import app.catalog.EpisodeModel
import app.data.model.EpisodeEntity

object EpisodeSummaryMapper {
    fun toEpisodeSummary(entity: EpisodeEntity): EpisodeModel = EpisodeModel(
        episodeId = entity.id,
        isClosed = entity.isClosed,
        isNew = entity.isNew,
        number = entity.number,
        numberLabel = entity.numberLabel,
        publishedAt = entity.publishedAt,
        spine = ReadingSettingsMapper.map(entity.spine),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        title = entity.title,
    )
}
