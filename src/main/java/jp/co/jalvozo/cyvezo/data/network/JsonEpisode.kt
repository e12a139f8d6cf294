/*
 * Holds one episode record as read from JSON, mapping each JSON key, such as published_at, to a
 * Kotlin property; the class annotation asks Moshi for a dedicated adapter, and only title,
 * numberLabel and thumbnailUriTemplate may be null.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

@JsonClass(generateAdapter = true)
data class JsonEpisode(
    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String?,
    @Json(name = "number_label")
    val numberLabel: String?,
    @Json(name = "number")
    val number: Float,
    @Json(name = "thumbnail_uri_template")
    val thumbnailUriTemplate: String?,
    @Json(name = "published_at")
    val publishedAt: DateTimeString,
    @Json(name = "closes_at")
    val closesAt: DateTimeString,
    @Json(name = "is_closed")
    val isClosed: Boolean,
    @Json(name = "is_new")
    val isNew: Boolean,
    @Json(name = "spine")
    val spine: JsonSpine
) {
    companion object
}
