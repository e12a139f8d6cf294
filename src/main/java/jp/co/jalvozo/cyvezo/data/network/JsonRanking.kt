/*
 * Describes one ranking as it arrives from the API: title, subtitle, id and label strings plus a
 * list of ranking_items entries, each an episode paired with its series. Every property is
 * non-null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRanking(
  @Json(name = "title") val title: String,
  @Json(name = "subtitle") val subtitle: String,
  @Json(name = "id") val id: String,
  @Json(name = "label") val label: String,
  @Json(name = "ranking_items") val rankingItems: List<JsonEpisodeWithSeries>
) {
  companion object
}
