/*
 * Summarizes a series in a free-series campaign: both thumbnail URI templates may be null, while
 * campaign_episode_count is a non-null Long.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSeriesInfoOfFreeSeriesCampaign(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "thumbnail_uri_template")
    val thumbnailUriTemplate: String?,
    @Json(name = "thumbnail_vertical_uri_template")
    val thumbnailVerticalUriTemplate: String?,
    @Json(name = "campaign_episode_count")
    val campaignEpisodeCount: Long,
) {
    companion object
}
