/*
 * Builds one fixed Offer from seven constants: mission id "3", type MylistMissionTypeVisitMylist,
 * Ticket reward type and Received state. It is the third of the three missions that the preview in
 * MyListBonusComposableSingletons lists.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.viewmodel.Offer
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2

class MissionItemThree : Offer {
    private val missionId = Id.checkValue("3")
    private val missionType = MylistMissionType2.MylistMissionTypeVisitMylist
    private val missionGroup = MylistMissionRewardType.Ticket
    private val bonusPoints = 1
    private val rewardKind = MylistMissionRewardState.Received
    private val rewardAmount = 3
    private val requiredCount = 3

    /**
     * Values pass through unchanged, and among the four mission items this is the only one whose
     * price is Received.
     */
    override val symbol = missionId
    override val status = missionType
    override val currency = missionGroup
    override val count = bonusPoints
    override val price = rewardKind
    override val level = rewardAmount
    override val total = requiredCount
}
