package app.catalog

import com.torritor.cyvezo.domain.model.id.SeriesId
import pg.c_2

data class SeriesModel(
    @c_2("description") val description: String?,
    @c_2("id") val id: String,
    @c_2("series_sub_thumbnail") val seriesSubThumbnail: SeriesSubThumbnailModel,
    @c_2("short_description") private val shortDescription: String?,
    @c_2("thumbnail_uri_template") val thumbnailUriTemplate: String?,
    @c_2("title") val title: String
) {
    /**
     * Wraps the raw id unchanged, as SeriesDetailModel.toSeriesId does.
     */
    fun toSeriesId() = SeriesId(id)
}
