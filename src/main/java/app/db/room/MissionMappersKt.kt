/*
 * Maps mission domain objects to Room entity rows.
 */
package app.db.room

import app.mission.CompletedMission
import app.mission.MissionGroup

/**
 * The qualified name avoids a clash with the imported domain CompletedMission; the mission type is
 * stored as its code.
 */
fun CompletedMission.toRoomBook() =
    app.db.room.CompletedMission(this.label, missionType.code, this.expiresAt, this.redeemExpiresAt)


fun MissionGroup.toRoomMissionGroup() =
    RoomMissionGroup(this.missionGroupType, this.name, this.expiresAt, this.redeemExpiresAt)
