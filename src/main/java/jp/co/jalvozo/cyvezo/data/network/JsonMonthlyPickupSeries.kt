/*
 * Moshi-mapped pickup series entry: an optional image URL and a required nested
 * episode-with-series object for its first episode.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMonthlyPickupSeries(
  @Json(name = "image_url") val imageUrl: String?,
  @Json(name = "first_episode_with_series") val firstEpisodeWithSeries: JsonEpisodeWithSeries
) {

  companion object
}
