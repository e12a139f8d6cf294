/*
 * Holds one completed mission's bonuses, label, type and two expiry values, each bound to a
 * snake_case JSON key; generateAdapter makes Moshi use the generated adapter.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

@JsonClass(generateAdapter = true)
data class JsonCompletedMission(
    @Json(name = "bonuses") val bonuses: List<JsonBonus>,
    @Json(name = "mission_label") val label: String,
    @Json(name = "mission_type") val missionType: String,
    @Json(name = "expires_at") val expiresAt: DateTimeString,
    @Json(name = "redeem_expires_at") val redeemExpiresAt: DateTimeString,
) {
  companion object
}
