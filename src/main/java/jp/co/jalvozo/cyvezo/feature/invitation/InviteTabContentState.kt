/*
 * Immutable UI state for the invitation tab. It holds the campaign start and end, the reward-claim
 * deadline, whether an invite code is offered, a list of invite reward milestones and one
 * completion reward. @Immutable tells Compose that instances do not change, so it can skip
 * recomposing when an equal state arrives.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import androidx.compose.runtime.Immutable
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

@Immutable
data class InviteTabContentState(
    val campaignAvailableFrom: ZonedDateTime,
    val campaignAvailableTo: ZonedDateTime,
    val campaignRewardClaimableTo: ZonedDateTime,
    val campaignStatus: CampaignStatus,
    val inviteRewardProgress: List<InviteRewardProgress>,
    val completeRewardProgress: CompleteRewardProgress
) {
    /**
     * The invite code exists only in Available, so callers must check the status before they can
     * read it.
     */
    sealed interface CampaignStatus {
        data class Available(val inviteCode: String) : CampaignStatus
        data object NotAvailable : CampaignStatus
    }

    @Immutable
    data class InviteRewardProgress(
        val id: Id,
        val current: Int,
        val required: Int,
        val rewardTickets: Int,
        val rewardPoints: Int,
        val status: InviteRewardStatus
    ) {
        enum class InviteRewardStatus {
            CLAIMED,
            ELIGIBLE,
            NOT_ELIGIBLE
        }
    }

    @Immutable
    data class CompleteRewardProgress(
        val id: Id,
        val current: Int,
        val required: Int,
        val rewardPoints: Int,
        val status: CompleteRewardStatus
    ) {
        enum class CompleteRewardStatus {
            CLAIMED,
            ELIGIBLE,
            NOT_ELIGIBLE
        }
    }
}
