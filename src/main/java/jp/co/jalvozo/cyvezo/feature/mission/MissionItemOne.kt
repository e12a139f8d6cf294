/*
 * Builds one fixed Offer from seven constants: mission id "1", type MylistMissionTypeMylistCount,
 * Ticket reward type and NotAchieved state. It is the first of the three missions that the preview
 * in MyListBonusComposableSingletons lists.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.viewmodel.Offer
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2

class MissionItemOne : Offer {
    private val missionId = Id.checkValue("1")
    private val missionType = MylistMissionType2.MylistMissionTypeMylistCount
    private val missionGroup = MylistMissionRewardType.Ticket
    private val bonusPoints = 1
    private val rewardKind = MylistMissionRewardState.NotAchieved
    private val rewardAmount = 10
    private val requiredCount = 3

    /**
     * Each override takes the private value declared in the same position, so rewardAmount
     * supplies level and requiredCount supplies total.
     */
    override val symbol = missionId
    override val status = missionType
    override val currency = missionGroup
    override val count = bonusPoints
    override val price = rewardKind
    override val level = rewardAmount
    override val total = requiredCount
}
