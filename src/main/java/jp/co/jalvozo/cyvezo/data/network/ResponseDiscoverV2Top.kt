/*
 * Models the discover top response. The rankings, the free ticket series list and both lists of
 * campaigns and new series are required, while the advertised playlist, masterpiece playlist and
 * monthly pickup series may be null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class ResponseDiscoverV2Top(
  @Json(name = "rankings")
  val rankings: JsonDiscoverV2TopRankings,
  @Json(name = "advertised_series_playlist")
  val advertisedSeriesPlaylist: JsonPlaylist?,
  @Json(name = "free_ticket_series_list")
  val freeTicketSeriesList: JsonFreeTicketSeriesList,
  @Json(name = "monthly_pickup_series")
  val monthlyPickupSeries: JsonMonthlyPickupSeries?,
  @Json(name = "masterpiece_playlist")
  val masterpiecePlaylist: JsonPlaylist?,
  @Json(name = "free_series_campaign_list")
  val freeSeriesCampaignList: List<JsonFreeSeriesCampaignHasMore>,
  @Json(name = "pickup_new_series_list")
  val pickupNewSeriesList: List<JsonPickupNewSeries>
) {
  companion object
}
