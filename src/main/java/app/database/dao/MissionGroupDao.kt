/*
 * Room DAO for mission groups and completed-mission summaries. replaceMissionGroups deletes all
 * summary and RoomMission rows and inserts the new groups in one transaction, so a failure part
 * way leaves the previous rows in place.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.db.room.CompletedMission
import app.db.room.RoomMissionGroup

@Dao
interface MissionGroupDao {
    @Insert
    suspend fun insertMissionGroups(missionGroups: List<RoomMissionGroup>)
    @Insert
    suspend fun insertMissionGroupSummaries(missionGroups: List<CompletedMission>)

    @Query("DELETE FROM RoomMissionGroupSummary")
    suspend fun clearMissionStates()
    @Query("DELETE FROM RoomMission")
    suspend fun deleteAllMissions()

    @Transaction
    suspend fun replaceMissionGroups(missionGroups: List<RoomMissionGroup>) {
        // RoomMissionGroupSummary and RoomMissionGroup rows are cleared here; the clears and the
        // insert share one transaction.
        clearMissionStates()
        deleteAllMissions()
        insertMissionGroups(missionGroups)
    }

    /**
     * Declared nullable, but Room returns an empty list when a list query matches no rows.
     */
    @Query("SELECT * FROM RoomMissionGroup")
    suspend fun getMissionGroups(): List<RoomMissionGroup>?

    @Query("SELECT * FROM RoomMissionGroupSummary")
    suspend fun getMissionGroupSummaries(): List<CompletedMission>?
}
