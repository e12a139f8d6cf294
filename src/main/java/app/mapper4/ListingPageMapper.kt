package app.mapper4

import app.catalog.SeriesListModel
import app.data.model.ResponseSeriesListEntity

object ListingPageMapper {

    /**
     * Each entry in result becomes one work, in the same order.
     */
    fun map(entity: ResponseSeriesListEntity): SeriesListModel {
        return SeriesListModel(
            hasNextPage = entity.hasNextPage,
            works = entity.result.map { SeriesItemMapper.toSeriesItem(it) }
        )
    }
}
