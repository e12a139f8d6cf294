/*
 * Moshi-mapped shape of a mission group: type, name, its missions, and expiry and redeem-expiry
 * times kept as DateTimeString values, all fields required.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.co.jalvozo.cyvezo.domain.model.time.DateTimeString

@JsonClass(generateAdapter = true)
data class JsonMissionGroup(
  @Json(name = "expires_at") val expiresAt: DateTimeString,
  @Json(name = "mission_group_type") val missionGroupType: String,
  @Json(name = "missions") val missions: List<JsonMission>,
  @Json(name = "name") val name: String,
  @Json(name = "redeem_expires_at") val redeemExpiresAt: DateTimeString
) {

  companion object
}
