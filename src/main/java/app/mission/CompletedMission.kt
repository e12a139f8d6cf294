/*
 * Holds a finished mission's rewards, label, type and two separate expiry timestamps.
 */
package app.mission

import java.time.ZonedDateTime

data class CompletedMission(
    val bonusList: BonusList,
    val label: String,
    val missionType: MissionType,
    val expiresAt: ZonedDateTime,
    val redeemExpiresAt: ZonedDateTime
)
