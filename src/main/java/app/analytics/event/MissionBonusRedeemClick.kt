/*
 * Records a tap to redeem a mission bonus. The path is built from the mission label, and both the
 * label and the mission type are sent as parameters.
 */
package app.analytics.event

data class MissionBonusRedeemClick(
  val missionLabel: String,
  val missionType: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
  override val name: String = "redeem_mission_bonus"
  override val category: String = "mission"
  override val label: String = "get_bonus_tap"
  override val path: String
    get() = "get_bonus/$missionLabel"
  /**
   * Unlike the path getter, this map is built once when the event is constructed.
   */
  override val params: Map<String, String> =
    mapOf(
      "mission_type" to missionType,
      "mission_label" to missionLabel,
    )

  override fun toString(): String =
    "ClickTryToRedeem(missionLabel=$missionLabel, missionType=$missionType)"
}
