/*
 * Holds one decoded magazine label: a required id and title, plus a description and a thumbnail
 * URI template that may each be null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMagazineLabel(
    @Json(name = "id") val id: String,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String?,
    @Json(name = "thumbnail_uri_template") val thumbnailUriTemplate: String?
) {
    companion object
}
