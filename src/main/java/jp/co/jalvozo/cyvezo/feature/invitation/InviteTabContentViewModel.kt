/*
 * Backs the invite tab: it loads the referral campaign through ApolloService, maps the campaign
 * and reward records into an InviteTabContentState, and publishes it as a UiState through uiState.
 * The first load starts on construction. refresh, onClaimClicked and a successful claimReward each
 * reload with the network-only policy. Loads and claims write to the same mutableState, and
 * claimReward reads its loading flag to refuse a claim while a load or another claim is in flight.
 * Button taps are reported to the EventListener.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.EventListener
import app.analytics.event.InviteClaimButtonTapEvent
import app.analytics.event.InviteCodeCopyButtonTapEvent
import app.analytics.event.InviteCodeShareTapEvent
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferralRewardStatus
import app.graphql2.ApolloService
import app.logging.Logger2
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.CampaignStatus
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.CompleteRewardProgress
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.CompleteRewardProgress.CompleteRewardStatus
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.InviteRewardProgress
import jp.co.jalvozo.cyvezo.feature.invitation.InviteTabContentState.InviteRewardProgress.InviteRewardStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InviteTabContentViewModel(
    private val apolloService: ApolloService,
    private val eventTracker: EventListener,
) : ViewModel() {
    /**
     * Starts as a default UiState before the first load. Every load and claim writes its loading,
     * success or error result here.
     */
    private val mutableState: MutableStateFlow<UiState<InviteTabContentState>> = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState<InviteTabContentState>> = mutableState.asStateFlow()

    init {
        // Runs as soon as the ViewModel is created, and because isRefresh defaults to false this
        // first fetch uses the cache-permitting NetworkFirst policy.
        load()
    }

    private fun load(isRefresh: Boolean = false): Job {
        return viewModelScope.launch {
            mutableState.setLoading()
            // Any exception from the query, including the one dataOrThrow raises for missing data,
            // lands in onFailure and becomes the error state.
            runCatching {
                apolloService.fetchFriendInvitationInviteInput(
                    isRefresh = isRefresh,
                    // Identifier of the referral campaign requested from the server
                    campaignName = "2026_01",
                )
            }.onSuccess { data ->
                val campaignInfo = data.referralCampaignInfo ?: run {
                    // Without campaign info there is nothing to map, so the load ends with an
                    // error and skips all the mapping below.
                    mutableState.setError(IllegalStateException("Referral campaign info is null"))
                    return@launch
                }
                val openAt = campaignInfo.openAt
                val applyReferralCodeCloseAt = campaignInfo.applyReferralCodeCloseAt
                val claimReferralRewardCloseAt = campaignInfo.claimReferralRewardCloseAt
                val referrer = campaignInfo.referralProfile.referrer
                // Only the ReferralOpen status exposes the referrer's code to the UI. Any other
                // status maps to NotAvailable, which carries no code.
                val campaignStatus = if (campaignInfo.status == ReferralCampaignStatus.ReferralCampaignStatusReferralOpen) {
                    CampaignStatus.Available(inviteCode = referrer.code)
                } else {
                    CampaignStatus.NotAvailable
                }
                // Each server reward becomes one progress entry, in the same order. For example,
                // currentSuccessfulInvites 2, requiredSuccessfulInvites 3 and status Eligible give
                // InviteRewardProgress(current = 2, required = 3, status = ELIGIBLE).
                val inviteReward = referrer.rewards.map { reward ->
                    InviteRewardProgress(
                        id = reward.id,
                        current = reward.currentSuccessfulInvites,
                        required = reward.requiredSuccessfulInvites,
                        rewardTickets = reward.rewardDetail.ticketCount,
                        rewardPoints = reward.rewardDetail.pointAmount,
                        status =
                            when (reward.status) {
                                // Any status value other than Claimed or Eligible falls through to
                                // NOT_ELIGIBLE.
                                ReferralRewardStatus.Claimed -> InviteRewardStatus.CLAIMED
                                ReferralRewardStatus.Eligible -> InviteRewardStatus.ELIGIBLE
                                else -> InviteRewardStatus.NOT_ELIGIBLE
                            },
                    )
                }
                // The single complete reward uses the same status mapping, but it counts received
                // rewards instead of successful invites and carries points only, with no ticket
                // count.
                val completeReward = referrer.completeReward.let { reward ->
                    CompleteRewardProgress(
                        id = reward.id,
                        current = reward.currentReceivedRewards,
                        required = reward.requiredReceivedRewards,
                        rewardPoints = reward.rewardDetail.pointAmount,
                        status = when (reward.status) {
                            ReferralRewardStatus.Claimed -> CompleteRewardStatus.CLAIMED
                            ReferralRewardStatus.Eligible -> CompleteRewardStatus.ELIGIBLE
                            else -> CompleteRewardStatus.NOT_ELIGIBLE
                        },
                    )
                }
                // The timestamps pass through unchanged: applyReferralCodeCloseAt becomes the end
                // of availability, and claimReferralRewardCloseAt the last moment a reward can be
                // claimed.
                mutableState.setSuccess(
                    InviteTabContentState(
                        campaignAvailableFrom = openAt,
                        campaignAvailableTo = applyReferralCodeCloseAt,
                        campaignRewardClaimableTo = claimReferralRewardCloseAt,
                        campaignStatus = campaignStatus,
                        inviteRewardProgress = inviteReward,
                        completeRewardProgress = completeReward,
                    ),
                )
            }.onFailure { error ->
                mutableState.setError(error)
            }
        }
    }

    /**
     * The type argument only decides which analytics event is sent, while id is the reward id sent
     * to the server.
     */
    fun claimReward(
        type: InviteTabItem,
        id: String,
    ): Job {
        return viewModelScope.launch {
            // Returns without claiming if the shared state is loading, so a double tap or a tap
            // during a reload sends no second mutation.
            if (mutableState.value.isLoading) return@launch
            mutableState.setLoading()
            // An Invite item whose index lies outside 1 to 5 yields no step, so the claim still
            // runs but the tap is not tracked.
            type.toInviteStep()?.let { inviteStep ->
                eventTracker.onEvent(InviteClaimButtonTapEvent(inviteStep))
            }
            runCatching {
                apolloService.claimReferralReward(id)
            }.onSuccess { data ->
                if (!data.claimReferralReward.isSuccess) {
                    // A response that arrives but reports isSuccess false is also turned into an
                    // error. Only a successful claim triggers a reload.
                    mutableState.setError(IllegalStateException("Failed to claim referral reward"))
                } else {
                    // refresh launches a separate load job, so this claim job completes before the
                    // reloaded state arrives.
                    refresh()
                }
            }.onFailure { error ->
                Logger2.e(error, "Failed to claim referral reward")
                mutableState.setError(error)
            }
        }
    }

    fun refresh() {
        load(isRefresh = true)
    }

    /**
     * Republishes the current data through setSuccess and then reloads. If no data has loaded yet,
     * it returns without doing either.
     */
    fun onClaimClicked() {
        val state = mutableState.value.data ?: return
        mutableState.setSuccess(state)
        refresh()
    }

    fun onShareClicked() {
        eventTracker.onEvent(InviteCodeCopyButtonTapEvent)
    }

    fun onInviteClicked() {
        eventTracker.onEvent(InviteCodeShareTapEvent)
    }
}
