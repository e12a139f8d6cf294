/*
 * Converts one page of a series listing response into the catalog model, mapping each result
 * through SeriesItemMapper in order and copying the next-page flag unchanged.
 */
package app.mapper4

import app.catalog.SeriesListModel
import app.data.model.ResponseSeriesListEntity

object ListingPageMapper {

    fun map(entity: ResponseSeriesListEntity): SeriesListModel {
        return SeriesListModel(
            hasNextPage = entity.hasNextPage,
            result = entity.result.map { SeriesItemMapper.toSeriesItem(it) }
        )
    }

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: ResponseSeriesListEntity): SeriesListModel = map(entity)
}
