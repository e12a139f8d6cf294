/*
 * One playlist entry: the episode, series, author and series title are required, while the
 * thumbnail template and catch may be null. Backticks let the keyword catch serve as a property
 * name.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPlaylistEpisode(
    @Json(name = "episode") val episode: JsonEpisode,
    @Json(name = "series_title") val seriesTitle: String,
    @Json(name = "series_thumbnail_uri_template") val seriesThumbnailUriTemplate: String?,
    @Json(name = "series") val series: JsonSeries,
    @Json(name = "author") val author: JsonAuthor,
    @Json(name = "catch") val `catch`: String?
) {
    companion object
}
