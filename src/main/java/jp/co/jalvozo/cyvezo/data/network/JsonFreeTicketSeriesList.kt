/*
 * Holds one decoded free-ticket series list: a required count of ticket-available series and the
 * required list of those series.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonFreeTicketSeriesList(
    @Json(name = "ticket_available_series_count") val ticketAvailableSeriesCount: Long,
    @Json(name = "ticket_series_list") val ticketSeriesList: List<JsonTicketSeries>
) {
    companion object
}
