/*
 * Carries the ranking and recommended series lists, both required, each mapped from its snake_case
 * key to List<JsonRecommendedSeries>.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseSeriesRecommendation(
        @Json(name="ranking_series_list")
        val rankingSeriesList: List<JsonRecommendedSeries>,
        @Json(name="recommended_series_list")
        val recommendedSeriesList: List<JsonRecommendedSeries>
) {
    companion object {}
}
