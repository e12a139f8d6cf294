/*
 * Holds a titled, subtitled list of rankings from JSON, with every key required and non-null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonDiscoverV2TopRankings(
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "rankings") val rankings: List<JsonRanking>
) {
  companion object
}
