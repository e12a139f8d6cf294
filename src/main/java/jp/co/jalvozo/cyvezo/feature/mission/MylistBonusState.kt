/*
 * Holds the mission offers and the complete-mission offer for the mylist bonus screen, built from
 * the query result by fromResponse.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import app.graphql2.MylistBonusQuery.Data2.UserAccount.MylistMissionInfo
import app.graphql2.MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission.MissionCompanion.asOffer
import app.viewmodel.Offer

data class MylistBonusState(
    val missions: List<Offer>,
    val completeMission: Offer,
) {

    companion object Factory {
        fun fromResponse(response: MylistMissionInfo?): MylistBonusState {
            // A null response or missing completeMission raises UserNotQualifiedException; after
            // that, response is non-null, and missions whose asOffer is null are dropped.
            val completeMission = response?.completeMission
                ?.let { it as Offer }
                ?: throw UserNotQualifiedException()
            return MylistBonusState(
                response.missions
                    .mapNotNull { mission -> mission.asOffer() },
                completeMission)
        }
    }
}
