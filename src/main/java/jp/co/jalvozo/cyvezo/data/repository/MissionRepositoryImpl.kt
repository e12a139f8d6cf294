/*
 * Implements the mission repository on top of a bonus-mission API client and a Room mission DAO,
 * and every public call first checks isMissionFeatureEnabled. When the flag is on,
 * getMissionSummary fetches remote mission groups. hasPendingMissions compares those groups with
 * the stored ones and then overwrites storage with the remote list. onMissionEvent turns a
 * MissionEvent into an EventInfo, made of an event type name and string parameters, and posts it.
 * fetchMissions and markMissionsCompleted read and write the stored mission group summaries.
 */
package jp.co.jalvozo.cyvezo.data.repository

import api.BonusMissionApi
import app.billing2.MissionRepository
import app.database.dao.MissionGroupDao
import app.db.room.toRoomBook
import app.db.room.toRoomMissionGroup
import app.mission.BonusList
import app.mission.CompletedMission
import app.mission.MissionEvent
import app.mission.MissionGroupList
import app.mission.MissionType
import app.mission.ResponseMissionEvent
import java.time.format.DateTimeFormatter
import jp.co.jalvozo.cyvezo.data.network.Event
import jp.co.jalvozo.cyvezo.data.network.EventInfo
import network.mapper.toBonusMissionEvent
import network.mapper.toMissionGroups

class MissionRepositoryImpl(
    private val apiClient: BonusMissionApi,
    private val missionDao: MissionGroupDao,
) : MissionRepository {

    // Always off, so every call below returns its empty result.
    override val isMissionFeatureEnabled: Boolean get() = false

    override suspend fun getMissionSummary(): MissionGroupList {
        if (!isMissionFeatureEnabled) return MissionGroupList(emptyList())
        return apiClient.getMissions().toMissionGroups()
    }

    override suspend fun syncMissions() {
        if (!isMissionFeatureEnabled) return
        // This only clears stored missions. Within this class, storage is filled again only by
        // hasPendingMissions.
        missionDao.deleteAllMissions()
    }

    override suspend fun onMissionEvent(missionEvent: MissionEvent): ResponseMissionEvent {
        if (!isMissionFeatureEnabled) return ResponseMissionEvent(emptyList(), emptyList())
        return apiClient.postBonusEvent(missionEvent.toEventInfo()).toBonusMissionEvent()
    }

    /**
     * Returns true when any remote mission is ready to redeem, or when a remote group has no
     * stored group with the same type and expiry day. For example, if remote holds types A and B
     * and storage holds only A with the same expiry day, B is new and the result is true. A second
     * call with the same remote data returns false.
     */
    override suspend fun hasPendingMissions(): Boolean {
        if (!isMissionFeatureEnabled) return false
        val remoteMissions = getMissionSummary()
        // The ready-to-redeem path still refreshes storage so the next comparison uses current
        // data, but it skips the new-mission check.
        if (remoteMissions.countReadyToRedeem() != 0) {
            missionDao.replaceMissionGroups(remoteMissions.missionGroups.map { it.toRoomMissionGroup() })
            return true
        }
        // A null from the DAO is treated as an empty list, so every remote group then counts as
        // new.
        val currentRoomMissions = missionDao.getMissionGroups().orEmpty()
        // Only the date parts of the expiries are compared. Two expiries that differ only in time
        // of day therefore match.
        val newMissions = remoteMissions.missionGroups.filterNot { remoteItem ->
            currentRoomMissions.any { localItem ->
                remoteItem.missionGroupType == localItem.type &&
                        remoteItem.expiresAt.toLocalDate().isEqual(localItem.expiresAt.toLocalDate())
            }
        }
        // Replacing storage must come after the comparison. If it came first, every remote group
        // would match itself and the method would always return false.
        missionDao.replaceMissionGroups(remoteMissions.missionGroups.map { it.toRoomMissionGroup() })
        return newMissions.isNotEmpty()
    }

    override suspend fun fetchMissions(): List<CompletedMission> {
        if (!isMissionFeatureEnabled) return emptyList()
        // Bonuses are not read back from storage, so every returned mission carries an empty
        // BonusList.
        return missionDao.getMissionGroupSummaries().orEmpty().map {
            CompletedMission(
                bonusList = BonusList(emptyList()),
                label = it.missionLabel,
                missionType = MissionType(it.missionType),
                expiresAt = it.expiresAt,
                redeemExpiresAt = it.redeemExpiresAt,
            )
        }
    }

    override suspend fun markMissionsCompleted(completedMissions: List<CompletedMission>) {
        if (!isMissionFeatureEnabled) return
        missionDao.insertMissionGroupSummaries(completedMissions.map { it.toRoomBook() })
    }

    /**
     * Wraps the event's parameter map and type name into the request body that postBonusEvent
     * sends.
     */
    private fun MissionEvent.toEventInfo(): EventInfo = EventInfo(
        Event(
            data = this.toEventParams(),
            eventType = this.toEventTypeName(),
        ),
    )

    /**
     * Each event maps to fixed string keys. Dismissed sends no parameters, and date values are
     * written in ISO offset date-time format.
     */
    private fun MissionEvent.toEventParams(): Map<String, String> = when (this) {
        MissionEvent.Dismissed -> emptyMap()
        is MissionEvent.TriedToRedeem -> mapOf(
            "mission_type" to missionType.code,
            "expires_at" to expiresAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        )

        is MissionEvent.ReadEpisode -> mapOf(
            "series_id" to seriesId.code,
            "episode_id" to episodeId.code,
        )

        is MissionEvent.UsedTicked -> mapOf(
            "series_id" to seriesId.code,
            "episode_id" to episodeId.code,
        )

        is MissionEvent.UsedEventTicket -> mapOf(
            "series_id" to seriesId.code,
            "episode_id" to episodeId.code,
        )

        is MissionEvent.OpenVolume -> mapOf(
            "series_id" to seriesId.code,
            "volume_id" to volumeId.code,
        )

        is MissionEvent.OpenMagazine -> mapOf("magazine_id" to magazineId.code)
        is MissionEvent.UsedPoint -> buildMap {
            put("series_id", seriesId.code)
            // Volume and episode ids are optional for point use, so each key is added only when
            // its value is non-null.
            volumeId?.let { put("volume_id", it.code) }
            episodeId?.let { put("episode_id", it.code) }
            // The price is sent as its toString text, like every other value here, because the map
            // holds only strings.
            put("price", price.toString())
        }
    }

    private fun MissionEvent.toEventTypeName(): String = when (this) {
        // A dismissal is reported under the opened-app event type.
        MissionEvent.Dismissed -> EVENT_TYPE_OPENED_APP
        is MissionEvent.TriedToRedeem -> EVENT_TYPE_TRIED_TO_REDEEM
        is MissionEvent.ReadEpisode -> EVENT_TYPE_READ_EPISODE
        is MissionEvent.UsedTicked -> EVENT_TYPE_USED_TICKET
        is MissionEvent.UsedEventTicket -> EVENT_TYPE_USED_EVENT_TICKET
        is MissionEvent.OpenVolume -> EVENT_TYPE_OPEN_VOLUME
        is MissionEvent.OpenMagazine -> EVENT_TYPE_OPEN_MAGAZINE
        is MissionEvent.UsedPoint -> EVENT_TYPE_USED_POINT
    }

    /**
     * These are the event type names that toEventTypeName sends to the API.
     */
    companion object {
        private const val EVENT_TYPE_OPENED_APP = "opened_app"
        private const val EVENT_TYPE_TRIED_TO_REDEEM = "tried_to_redeem"
        private const val EVENT_TYPE_READ_EPISODE = "read_episode"
        private const val EVENT_TYPE_USED_TICKET = "used_ticket"
        private const val EVENT_TYPE_USED_EVENT_TICKET = "used_event_ticket"
        private const val EVENT_TYPE_OPEN_VOLUME = "open_volume"
        private const val EVENT_TYPE_OPEN_MAGAZINE = "open_magazine"
        private const val EVENT_TYPE_USED_POINT = "used_point"
    }
}
