/*
 * Declares the mission data contract: a feature switch, a summary, a sync, event reporting with a
 * nullable response, a pending check, and fetching and marking completed missions.
 * getCompletedMissions is its only default method and chains the switch, fetchMissions and
 * syncMissions, so implementers supply only those pieces.
 */
package app.billing2

import app.mission.CompletedMission
import app.mission.MissionEvent
import app.mission.MissionGroupList
import app.mission.ResponseMissionEvent

interface MissionRepository {

    val isMissionFeatureEnabled: Boolean

    suspend fun getMissionSummary(): MissionGroupList

    suspend fun syncMissions()

    suspend fun onMissionEvent(missionEvent: MissionEvent): ResponseMissionEvent?

    suspend fun hasPendingMissions(): Boolean

    suspend fun fetchMissions(): List<CompletedMission>

    // Empty when the feature is disabled; syncs when any completed missions were fetched
    suspend fun getCompletedMissions(): List<CompletedMission> {
        if (!isMissionFeatureEnabled) {
            return emptyList()
        }

        // The fetch happens only after the switch check, so a disabled feature triggers no fetch.
        val completedMissions = fetchMissions()
        if (completedMissions.isNotEmpty()) {
            syncMissions()
        }
        // The fetched list is returned unchanged whether or not the sync ran; if syncMissions
        // throws, the exception propagates instead.
        return completedMissions
    }

    suspend fun markMissionsCompleted(completedMissions: List<CompletedMission>)
}
