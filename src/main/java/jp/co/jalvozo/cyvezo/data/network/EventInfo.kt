/*
 * Wraps a single Event under the JSON key event.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventInfo(
        @Json(name = "event") val event: Event
) {
    companion object
}
