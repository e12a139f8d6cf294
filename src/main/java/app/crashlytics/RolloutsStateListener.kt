/*
 * Listens for rollout snapshots and copies every assignment into the user metadata, replacing the
 * previous rollout state each time a snapshot arrives.
 */
package app.crashlytics

import analytics.RolloutAssignmentRecord
import analytics.UserMetadata
import rollouts.RolloutAssignmentInfo
import rollouts.RolloutsSnapshot
import rollouts.RolloutsStateCallback

class RolloutsStateListener(private val userMetadata: UserMetadata) : RolloutsStateCallback {

    override fun onRolloutsStateChanged(rolloutsState: RolloutsSnapshot) {
        val rolloutAssignments: Set<RolloutAssignmentInfo> = rolloutsState.rolloutAssignments
        // Sized to the assignment count, so the list never grows while filling.
        val rolloutAssignmentList = ArrayList<RolloutAssignmentRecord>(rolloutAssignments.size)
        for (assignment in rolloutAssignments) {
            // ロールアウト割り当てを Crashlytics の記録形式に変換する
            rolloutAssignmentList.add(
                RolloutAssignmentRecord.create(
                    assignment.rolloutId,
                    assignment.parameterKey,
                    assignment.parameterValue,
                    assignment.variantId,
                    assignment.templateVersion
                )
            )
        }
        // 変換したリストをユーザーメタデータに反映する
        userMetadata.updateRolloutsState(rolloutAssignmentList)
        // Logged only after the metadata update has returned.
        Logger.get().log("Updated Crashlytics Rollout State")
    }
}
