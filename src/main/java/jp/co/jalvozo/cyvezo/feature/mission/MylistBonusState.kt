package jp.co.jalvozo.cyvezo.feature.mission

import app.graphql2.MylistBonusQuery.Data2.UserAccount.MylistMissionInfo
import app.viewmodel.Offer

data class MylistBonusState(
    val missions: List<Offer>,
    val completeMission: Offer,
) {

    companion object Factory {
        /**
         * A null response or a missing completeMission throws UserNotQualifiedException. Missions
         * that convert to null are dropped, so the list may be empty.
         */
        fun fromResponse(response: MylistMissionInfo?): MylistBonusState {
            val completeMission = response?.completeMission
                ?.let { MylistMissionInfo.CompleteMission.toOffer(it) }
                ?: throw UserNotQualifiedException()
            return MylistBonusState(
                response.missions
                    .mapNotNull { mission -> MylistMissionInfo.Mission.toOffer(mission) },
                completeMission)
        }
    }
}
