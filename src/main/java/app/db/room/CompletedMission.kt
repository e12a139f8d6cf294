/*
 * Room entity holding a completed mission's label, type and two expiry times, all printed by
 * toString under a Room-prefixed name.
 */
package app.db.room

import androidx.room.Entity
import java.time.ZonedDateTime

@Entity
data class CompletedMission(
  val missionLabel: String,
  val missionType: String,
  val expiresAt: ZonedDateTime,
  val redeemExpiresAt: ZonedDateTime) {
  override fun toString() =
    "RoomCompletedMission(missionLabel=$missionLabel, missionType=$missionType, expiresAt=$expiresAt, " +
      "redeemExpiresAt=$redeemExpiresAt)"
}
