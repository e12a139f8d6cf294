/*
 * Represents a mission's progress and builds it from a state string together with an optional URL.
 */
package app.mission

sealed class MissionState {
    // 未達成
    object NotCompleted : MissionState()
    // 達成（引き換え可能）
    object ReadyToRedeem : MissionState()
    // 引き換え済み
    object Redeemed : MissionState()
    // 遷移先URLを持つ状態
    data class Try(val urlString : String) : MissionState()

    /**
     * Because the companion is named, callers can write either MissionState.fromState or
     * MissionState.Factory.fromState.
     */
    companion object Factory {
        // stateの文字列から状態を生成する。tryのときはurlが必須
        fun fromState(state : String, url : String?) : MissionState {
            // Matching is exact and case-sensitive, and an unknown string throws. A "try" state
            // with a null url fails in requireNotNull.
            return when (state) {
                "not_completed" -> NotCompleted
                "redeemed" -> Redeemed
                "try" -> Try(requireNotNull(url))
                "ready_to_redeem" -> ReadyToRedeem
                else -> throw Exception("Not defined status")
            }
        }
    }
}
