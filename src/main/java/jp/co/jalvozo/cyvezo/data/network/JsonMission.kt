/*
 * Moshi-mapped shape of one mission: its bonus list, label, type, status and status label as
 * required fields, plus an optional try URI.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JsonMission(
  @Json(name = "bonuses") val bonuses: List<JsonBonus>,
  @Json(name = "label") val label: String,
  @Json(name = "mission_type") val missionType: String,
  @Json(name = "status") val status: String,
  @Json(name = "status_label") val statusLabel: String,
  @Json(name = "try_uri") val tryUri: String?
) {

  companion object
}
