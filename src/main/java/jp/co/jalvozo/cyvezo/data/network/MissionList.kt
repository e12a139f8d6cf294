/*
 * Wraps the list of mission groups found under the mission_groups key.
 */
package jp.co.jalvozo.cyvezo.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class MissionList(
  @Json(name = "mission_groups")
  val missionGroups: List<JsonMissionGroup>
) {
  companion object
}
