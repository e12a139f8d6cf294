/*
 * Converts a paged series-episode response entity into the catalog model, mapping each episode
 * through EpisodeMapper and keeping the next-page flag and ticket unchanged.
 */
package app.mapper4

import app.catalog.SeriesEpisodesModel
import app.data.model.ResponseSeriesEpisodesEntity as SeriesEpisodesEntity

object EpisodeListMapper {

    fun map(entity: SeriesEpisodesEntity): SeriesEpisodesModel {
        return SeriesEpisodesModel(
            episodes = entity.episodes.map { EpisodeMapper.toEpisode(it) },
            hasNextPage = entity.hasNextPage,
            ticket = entity.ticket,
        )
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: SeriesEpisodesEntity): SeriesEpisodesModel = map(entity)
}
