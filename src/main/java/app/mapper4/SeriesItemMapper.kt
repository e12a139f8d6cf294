/*
 * Builds a listed series entry. The author goes through AuthorMapper and the series through
 * SeriesSummaryMapper, while the new-episode flag, its publish time and the ticket are copied.
 */
package app.mapper4

import app.catalog.ListedSeriesInfo
import app.data.model.ListedSeriesInfoEntity

object SeriesItemMapper {
    fun toSeriesItem(entity: ListedSeriesInfoEntity): ListedSeriesInfo = ListedSeriesInfo(
        author = AuthorMapper.toAuthorModel(entity.author),
        hasNewEpisode = entity.hasNewEpisode,
        newEpisodePublishedAt = entity.newEpisodePublishedAt,
        ticket = entity.ticket,
        series = SeriesSummaryMapper.map(entity.series)
    )
}
