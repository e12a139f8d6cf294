/*
 * Holds an author's id and name, both required strings read from the id and name keys.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonAuthor(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String
) {
    companion object
}
