/*
 * Copies the six sub-thumbnail URI templates from the data entity into the catalog model:
 * horizontal, square and vertical, each with and without a logo. Both SeriesMapper and
 * SeriesSummaryMapper call it for their thumbnails.
 */
package app.mapper4

import app.catalog.SeriesSubThumbnailModel
import app.data.model.SeriesSubThumbnailEntity

object ThumbnailMapper {

    fun map(entity: SeriesSubThumbnailEntity): SeriesSubThumbnailModel {
        return SeriesSubThumbnailModel(
            horizontalWithLogoUriTemplate = entity.horizontalWithLogoUriTemplate,
            horizontalWithoutLogoUriTemplate = entity.horizontalWithoutLogoUriTemplate,
            squareWithLogoUriTemplate = entity.squareWithLogoUriTemplate,
            squareWithoutLogoUriTemplate = entity.squareWithoutLogoUriTemplate,
            verticalWithLogoUriTemplate = entity.verticalWithLogoUriTemplate,
            verticalWithoutLogoUriTemplate = entity.verticalWithoutLogoUriTemplate,
        )
    }
}
