/*
 * Translates a mylist mission type from the API schema into the analytics mission type used by the
 * reward-tap event, and returns null where there is no analytics counterpart.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import app.analytics.event.ReceiveRewardButtonTap
import app.cyvezo.schema.MylistMissionType2

fun map(type: MylistMissionType2): ReceiveRewardButtonTap.MissionType? = type.mapLogType()

private fun MylistMissionType2.mapLogType() = when (this) {
    is MylistMissionType2.MylistMissionTypeVisitMylist -> ReceiveRewardButtonTap.MissionType.VISIT_MYLIST
    is MylistMissionType2.MylistMissionTypeReadFromMylist -> ReceiveRewardButtonTap.MissionType.READ_FROM_MYLIST
    is MylistMissionType2.MylistMissionTypeMylistCount -> ReceiveRewardButtonTap.MissionType.MYLIST_COUNT
    is MylistMissionType2.MylistMissionTypeReceivedAllReward -> ReceiveRewardButtonTap.MissionType.RECEIVED_ALL_REWARD
    is MylistMissionType2.MylistMissionTypeKnown -> null
}
