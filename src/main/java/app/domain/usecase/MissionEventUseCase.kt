/*
 * Forwards mission events to the repository while the mission feature is on. When an event leaves
 * missions ready to redeem, it raises the stored notification flag and then marks those missions
 * completed.
 */
package app.domain.usecase

import app.billing2.AppPreferences
import app.billing2.MissionRepository
import app.mission.CompletedMission
import app.mission.MissionEvent

class MissionEventUseCase(
    private val missionRepository: MissionRepository,
    private val preferencesRepository: AppPreferences,
) {

    fun isMissionEnabled(): Boolean = missionRepository.isMissionFeatureEnabled

    suspend fun postEvent(missionEvent: MissionEvent) {
        if (!missionRepository.isMissionFeatureEnabled) return
        val result = missionRepository.onMissionEvent(missionEvent)
        // A null result or an empty list ends the call here and leaves the notification flag as it
        // was.
        val missionList = result?.readyToRedeemMissionList ?: return
        if (missionList.isEmpty()) return
        preferencesRepository.setHasMissionNotification(true)
        missionRepository.markMissionsCompleted(missionList)
    }

    suspend fun getMissions(): List<CompletedMission> {
        if (!isMissionEnabled()) return emptyList()
        return missionRepository.getCompletedMissions()
    }
}
