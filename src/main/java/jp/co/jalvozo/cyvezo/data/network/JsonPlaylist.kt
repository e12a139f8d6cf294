/*
 * Models a playlist read from JSON in which the id, title, subtitle and episodes list are all
 * required and non-null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonPlaylist(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "episodes") val episodes: List<JsonPlaylistEpisode>
) {
    companion object
}
