/*
 * Builds one fixed Offer from seven constants: mission id "4", type
 * MylistMissionTypeReceivedAllReward, Point reward type and NotAchieved state. The preview in
 * MyListBonusComposableSingletons passes it as completeMission, separate from the listed missions.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.viewmodel.Offer
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2

class MissionItemFour : Offer {
    private val missionId = Id.checkValue("4")
    private val missionType = MylistMissionType2.MylistMissionTypeReceivedAllReward
    private val missionGroup = MylistMissionRewardType.Point
    private val bonusPoints = 50
    private val rewardKind = MylistMissionRewardState.NotAchieved
    private val rewardAmount = 3
    private val requiredCount = 2

    /**
     * Each override takes the private value declared in the same position, so bonusPoints becomes
     * count and rewardKind becomes price.
     */
    override val symbol = missionId
    override val status = missionType
    override val currency = missionGroup
    override val count = bonusPoints
    override val price = rewardKind
    override val level = rewardAmount
    override val total = requiredCount
}
