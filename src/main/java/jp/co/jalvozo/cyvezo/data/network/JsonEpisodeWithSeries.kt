/*
 * Pairs one episode with its author and series, each a required nested JSON object.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonEpisodeWithSeries(
    @Json(name = "author")
    val author: JsonAuthor,
    @Json(name = "episode")
    val episode: JsonEpisode,
    @Json(name = "series")
    val series: JsonSeries
) {
  companion object
}
