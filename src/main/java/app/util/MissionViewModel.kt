/*
 * Reports a try-mission tap to the analytics listener, then publishes the chosen mission through
 * missionEvents for observers.
 */
package app.util

import app.analytics.event.EventListener
import app.analytics.event.TryMissionTapEvent
import app.mission.Mission
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.SafeMutableLiveData

class MissionViewModel(private val eventTracker: EventListener) : BaseViewModel2() {
    val missionEvents = SafeMutableLiveData<Mission>()

    fun selectMission(mission: Mission) {
        eventTracker.onEvent(
            TryMissionTapEvent(
                missionLabel = mission.label,
                missionType = mission.type.code
            )
        )
        // Tracking runs before observers receive the mission.
        missionEvents.setSafeValue(mission)
    }
}
