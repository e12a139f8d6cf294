/*
 * Holds a bonus as an integer amount read from amount and a string read from bonus_type.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonBonus(
        @Json(name = "amount") val amount: Int,
        @Json(name = "bonus_type") val bonusType: String
) {
    companion object
}
