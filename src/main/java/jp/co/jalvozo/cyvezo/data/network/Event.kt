/*
 * Holds one event: a type string from event_type and a flat map of string values from data.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Event(
        @Json(name = "data") val data: Map<String, String>,
        @Json(name = "event_type") val eventType: String
) {
    companion object
}
