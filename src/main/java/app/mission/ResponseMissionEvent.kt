package app.mission

// 引き換え可能なミッションと引き換え済みのミッションのリスト
data class ResponseMissionEvent(
        val readyToRedeemMissionList: List<CompletedMission>,
        val redeemedMissionList: List<CompletedMission>
)
