/*
 * Models a JSON object in which only first_episode_with_series must be present and non-null, while
 * the magazine label and page image URI are optional.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPickupNewSeries(
    @Json(name = "magazine_label") val magazineLabel: JsonMagazineLabel?,
    @Json(name = "first_episode_with_series") val firstEpisodeWithSeries: JsonEpisodeWithSeries,
    @Json(name = "page_image_uri") val pageImageUri: String?
) {
    companion object
}
