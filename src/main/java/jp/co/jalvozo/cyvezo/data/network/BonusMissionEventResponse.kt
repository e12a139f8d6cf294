/*
 * Holds the two mission lists of a bonus-mission response, read from the ready_to_redeem and
 * redeemed JSON keys.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusMissionEventResponse(
        @Json(name = "ready_to_redeem") val readyToRedeem: List<JsonCompletedMission>,
        @Json(name = "redeemed") val redeemed: List<JsonCompletedMission>
) {
    companion object
}
