/*
 * Room row for a mission group, keyed by type and expiresAt together, so one type can have several
 * expiry periods.
 */
package app.db.room

import androidx.room.Entity
import java.time.ZonedDateTime

@Entity(primaryKeys = ["type", "expiresAt"])
data class RoomMissionGroup(
    val type: String,
    val name: String,
    val expiresAt: ZonedDateTime,
    val redeemExpiresAt: ZonedDateTime,
)
