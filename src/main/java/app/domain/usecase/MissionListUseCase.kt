/*
 * Loads mission groups, checks for pending missions and redeems bonuses, keeping the stored
 * mission-notification flag in step. Each method returns empty data without touching the
 * repository when the mission feature is off.
 */
package app.domain.usecase

import app.billing2.AppPreferences
import app.billing2.MissionRepository
import app.mission.CompletedMission
import app.mission.MissionEvent
import app.mission.MissionGroupList
import app.mission.MissionType
import java.time.ZonedDateTime

class MissionListUseCase(
    private val missionRepository: MissionRepository,
    private val preferencesRepository: AppPreferences,
) {

    suspend fun checkNewMissionGroupOrRedeemedMission() {
        if (!missionRepository.isMissionFeatureEnabled) return
        // This path only ever sets the flag; clearing happens in fetchMissionGroupList or
        // receiveBonus.
        if (missionRepository.hasPendingMissions()) {
            preferencesRepository.setHasMissionNotification(true)
        }
    }

    suspend fun fetchMissionGroupList(): MissionGroupList {
        if (!missionRepository.isMissionFeatureEnabled) return MissionGroupList(listOf())
        val groupList = missionRepository.getMissionSummary()
        // The flag is rewritten on every fetch: true when any mission is ready to redeem, false
        // when that count is zero.
        preferencesRepository.setHasMissionNotification(groupList.countReadyToRedeem() != 0)
        return groupList
    }

    suspend fun receiveBonus(missionType: MissionType, expiresAt: ZonedDateTime, canReceiveBonusCount: Int): List<CompletedMission> {
        if (!missionRepository.isMissionFeatureEnabled) return emptyList()
        val event = MissionEvent.TriedToRedeem(missionType, expiresAt)
        val result = missionRepository.onMissionEvent(event)
        // The flag depends only on the caller's count, not on what the repository reports as
        // redeemed.
        if (canReceiveBonusCount == 1) preferencesRepository.setHasMissionNotification(false) // 全取得完了時にフラグを落とす
        return result?.redeemedMissionList.orEmpty()
    }
}
