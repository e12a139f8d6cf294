/*
 * Maps a series entry from JSON through Gson, with each SerializedName tying a snake_case key to
 * its field. Its id can be wrapped as a SeriesId.
 */
package app.catalog

import com.torritor.cyvezo.domain.model.id.SeriesId
import com.google.gson.annotations.SerializedName

data class SeriesModel(
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String,
    @SerializedName("series_sub_thumbnail") val seriesSubThumbnail: SeriesSubThumbnailModel,
    @SerializedName("short_description") private val shortDescription: String?,
    @SerializedName("thumbnail_uri_template") val thumbnailUriTemplate: String?,
    @SerializedName("title") val title: String
) {
    fun toSeriesId() = SeriesId(id)
}
