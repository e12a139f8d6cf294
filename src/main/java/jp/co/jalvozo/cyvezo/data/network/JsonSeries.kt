/*
 * Describes a series as read from JSON: id, title and series_sub_thumbnail must be non-null, while
 * description, short_description and thumbnail_uri_template may be null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSeries(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "short_description")
    val shortDescription: String?,
    @Json(name = "thumbnail_uri_template")
    val thumbnailUriTemplate: String?,
    @Json(name = "series_sub_thumbnail")
    val seriesSubThumbnail: JsonSeriesSubThumbnail,
) {
    companion object
}
