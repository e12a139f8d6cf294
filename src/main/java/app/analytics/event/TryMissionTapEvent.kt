/*
 * Describes a tap on a try-mission control as an analytics event, with the mission label in the
 * path and both label and type in the parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent

data class TryMissionTapEvent(
    private val missionLabel: String,
    private val missionType: String,
) : TapEvent(), AnalyticsEvent, EventParameters {
    override val category: String
        get() = "mission"
    override val name: String
        get() = "tap_try_mission"
    override val label: String
        get() = "try_mission_tap"

    override val path: String
        get() = "try_mission/${missionLabel}"

    override fun toParams(): Map<String, String> {
        return parameters
    }

    /**
     * Built once during construction, so toParams returns the same map instance on every call.
     */
    private val parameters = mapOf(
        "mission_type" to missionType,
        "mission_label" to missionLabel,
    )

    override fun toString(): String {
        return "ClickTryMission(missionLabel=$missionLabel, missionType=$missionType)"
    }
}
