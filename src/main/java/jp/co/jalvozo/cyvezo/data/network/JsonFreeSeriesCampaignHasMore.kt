/*
 * Holds one decoded free-series campaign: a target and a title string, a series list and the
 * has_more flag. All four are required.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFreeSeriesCampaignHasMore(
    @Json(name = "target") val target: String,
    @Json(name = "title") val title: String,
    @Json(name = "series") val series: List<JsonSeriesInfoOfFreeSeriesCampaign>,
    @Json(name = "has_more") val hasMore: Boolean
) {
    companion object
}
