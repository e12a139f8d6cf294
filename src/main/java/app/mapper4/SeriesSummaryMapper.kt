/*
 * Builds the shorter catalog series model from a series entity, copying title, id and descriptions
 * directly and converting the sub-thumbnail through ThumbnailMapper.
 */
package app.mapper4

import app.catalog.SeriesModel
import app.data.model.SeriesEntity

object SeriesSummaryMapper {

    fun map(entity: SeriesEntity): SeriesModel {
        return SeriesModel(
            description = entity.description,
            id = entity.id,
            seriesSubThumbnail = ThumbnailMapper.map(entity.seriesSubThumbnail),
            shortDescription = entity.shortDescription,
            thumbnailUriTemplate = entity.thumbnailUriTemplate,
            title = entity.title,
        )
    }
}
