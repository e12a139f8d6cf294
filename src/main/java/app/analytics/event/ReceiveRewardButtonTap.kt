/*
 * Builds the analytics event for a my-list bonus reward tap, translating the mission type into a
 * tracking string.
 */
package app.analytics.event

data class ReceiveRewardButtonTap(
    private val missionType: MissionType
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "mylist_bonus"

    override val path = "mylist_bonus"

    override val label = "receive_reward"

    override val name = "tap_ml_bns_mission_received_button"

    /**
     * Computed once at construction, and the when covers every MissionType, so a new constant will
     * not compile until it gets a string here.
     */
    override val params = mapOf<String, Any>(
        "bonus_mission_type" to when (missionType) {
            MissionType.VISIT_MYLIST -> "visit_mission"
            MissionType.READ_FROM_MYLIST -> "read_mission"
            MissionType.MYLIST_COUNT -> "add_mission"
            MissionType.RECEIVED_ALL_REWARD -> "complete_mission"
        }
    )

    /**
     * Each mission type maps to one value, e.g. MYLIST_COUNT to "add_mission".
     */
    enum class MissionType {

        VISIT_MYLIST,

        READ_FROM_MYLIST,

        MYLIST_COUNT,

        RECEIVED_ALL_REWARD;
    }
}
