/*
 * Holds one group of missions with its own expiry and redeem deadline, and answers questions about
 * it against a current time supplied by the caller. A CompletedMission belongs to a group only
 * when both the redeem deadline and the mission type match, and containsMission and redeemMission
 * apply this same test.
 */
package app.mission

import java.time.Duration
import java.time.ZonedDateTime

// ミッションのグループ
data class MissionGroup(
        // ミッションのタイトル
        val name: String,
        // ミッションのグループのタイプ
        val missionGroupType: String,
        // ミッションの有効期限
        val expiresAt: ZonedDateTime,
        // 引き換え可能期限
        val redeemExpiresAt: ZonedDateTime,
        val missionList: List<Mission>
) {
    /** 引数のミッションがMissionGroupに含まれているか */
    fun containsMission(completedMission: CompletedMission): Boolean {
        // 引き換え期限とミッションタイプの2つで判定する
        return redeemExpiresAt == completedMission.redeemExpiresAt &&
                missionList.any { it.type == completedMission.missionType }
    }

    /** 引き換え済みのミッションの個数 */
    fun countRedeemed(): Int {
        return missionList.count { it.status is MissionState.Redeemed }
    }

    /** 全て引き換え済みか */
    fun allRedeemed(): Boolean {
        // An empty missionList gives 0 == 0, so a group with no missions counts as all redeemed.
        return missionList.count() == countRedeemed()
    }

    /** ミッションが期限切れか */
    fun isExpired(current: ZonedDateTime): Boolean {
        // The check is strictly after, so at the exact expiresAt instant the group is not yet
        // expired.
        return current.isAfter(expiresAt)
    }

    /** 引き換え期限まで1日を切っているか */
    fun isRedeemExpiringSoon(current: ZonedDateTime): Boolean {
        // toDays truncates toward zero, so 23 hours left gives 0 and returns true, and a deadline
        // already past also returns true.
        return Duration.between(current, redeemExpiresAt).toDays() < 1
    }

    /**
     * 引き換え期限が一致する場合、同じミッションタイプの最初のミッションの状態を更新する
     */
    fun redeemMission(completedMission: CompletedMission) {
        // ZonedDateTime equality also compares the zone, so the same instant in another zone does
        // not match.
        if (redeemExpiresAt != completedMission.redeemExpiresAt) return
        // 見つからなければ何もしない
        missionList
                .find { it.type == completedMission.missionType }
                ?.resetStatus()
    }
}
