/*
 * Wraps a list of mission groups and sums per-group mission counts, and each method scans the
 * whole list on every call. The time-based counts treat a group as live only while current is
 * strictly before its expiresAt.
 */
package app.mission

import java.time.ZonedDateTime

data class MissionGroupList(val value: List<MissionGroup>) {
    /** The groups, by the name the mission repository reads them. */
    val missionGroups: List<MissionGroup> get() = value

    /** 全てのgroupの中に引き換え可能なミッションが幾つあるか */
    fun countReadyToRedeem(): Int {
        // Counts across every group whatever its expiry, unlike the two time-based methods below.
        return value.flatMap { it.missionList }.count { it.status is MissionState.ReadyToRedeem }
    }

    /** 期限内のグループで引き換え済みの個数 */
    fun countRedeemedMissions(current: ZonedDateTime): Int {
        // A group whose expiresAt equals current contributes 0 here, although
        // MissionGroup.isExpired does not yet count that instant as expired.
        return value
                .map { if (current.isBefore(it.expiresAt)) it.countRedeemed() else 0 }
                .sum()
    }

    /** 期限内のグループは全ミッション、期限切れのグループは引き換え可能なミッションの個数をカウントする */
    fun countAvailableMissions(current: ZonedDateTime): Int {
        // Example: a live group of 3 missions plus an expired group with 1 ready mission gives 3 +
        // 1 = 4.
        return value
                .map {
                    // 期限内ならミッション個数、期限切れなら引き換え可能ミッションの個数
                    if (current.isBefore(it.expiresAt)) it.missionList.count()
                    else
                            it.missionList.count { miss -> miss.status is MissionState.ReadyToRedeem }
                }
                .sum()
    }
}
