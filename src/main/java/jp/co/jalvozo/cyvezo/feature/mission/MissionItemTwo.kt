/*
 * Builds one fixed Offer from seven constants: mission id "2", type
 * MylistMissionTypeReadFromMylist, Ticket reward type and CanReceive state. It is the second of
 * the three missions that the preview in MyListBonusComposableSingletons lists.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.viewmodel.Offer
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2

class MissionItemTwo : Offer {
    private val missionId = Id.checkValue("2")
    private val missionType = MylistMissionType2.MylistMissionTypeReadFromMylist
    private val missionGroup = MylistMissionRewardType.Ticket
    private val bonusPoints = 1
    private val rewardKind = MylistMissionRewardState.CanReceive
    private val rewardAmount = 5
    private val requiredCount = 5

    /**
     * Values pass through unchanged, and among the four mission items only this one has price
     * CanReceive, with level and total both 5.
     */
    override val symbol = missionId
    override val status = missionType
    override val currency = missionGroup
    override val count = bonusPoints
    override val price = rewardKind
    override val level = rewardAmount
    override val total = requiredCount
}
