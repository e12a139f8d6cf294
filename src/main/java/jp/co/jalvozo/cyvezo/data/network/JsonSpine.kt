/*
 * Holds three required reading settings; being non-null, a missing or null key fails Moshi
 * decoding.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonSpine(
    @Json(name = "scroll_direction")
    val scrollDirection: String,
    @Json(name = "reading_direction")
    val readingDirection: String,
    @Json(name = "starts_from_latter")
    val startsFromLatter: Boolean
) {
    companion object
}
