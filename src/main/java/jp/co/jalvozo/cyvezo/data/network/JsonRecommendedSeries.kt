/*
 * Holds one recommended series as read from JSON: its author, whether a ticket can be used, and
 * the series itself.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonRecommendedSeries(
    @Json(name = "author")
    val author: JsonAuthor,
    @Json(name = "can_use_ticket")
    val canUseTicket: Boolean,
    @Json(name = "series")
    val series: JsonSeries,
) {
    companion object
}
