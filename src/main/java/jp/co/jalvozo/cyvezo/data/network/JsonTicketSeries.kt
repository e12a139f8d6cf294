/*
 * Holds the author, first episode and series read from one JSON object; each field is required and
 * non-null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class JsonTicketSeries(
  @Json(name = "author")
  val author: JsonAuthor,
  @Json(name = "first_episode")
  val firstEpisode: JsonEpisode,
  @Json(name = "series")
  val series: JsonSeries
) {
  companion object
}
