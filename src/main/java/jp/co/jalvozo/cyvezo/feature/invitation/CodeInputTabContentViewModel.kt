/*
 * Loads the friend-invitation campaign for one fixed campaign name through ApolloService, turns it
 * into a CodeInputTabContentState status and publishes it as a UiState StateFlow. The first load
 * runs at construction, and refresh loads again while forcing a network fetch. submitInviteCode
 * and dismissError act only when the state already holds data whose status is Available. Both
 * rebuild that status from the current snapshot and replace the whole state. The result of the
 * referral mutation decides whether the status moves to AlreadyAccepted or stays Available with
 * another submit status.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import app.analytics.event.EventListener
import app.analytics.event.InviteCodeSendButtonTapEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql2.ApolloService
import jp.co.jalvozo.cyvezo.feature.invitation.CodeInputTabContentState.CodeInputStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.ReferredStatus
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess

class CodeInputTabContentViewModel(
    private val apolloService: ApolloService,
    private val eventTracker: EventListener
) : ViewModel() {
    /**
     * Every method writes through setLoading, setSuccess or setError on this flow, and callers see
     * only the read-only view below.
     */
    private val mutableState: MutableStateFlow<UiState<CodeInputTabContentState>> =
        MutableStateFlow(UiState())
    internal val uiState: StateFlow<UiState<CodeInputTabContentState>> = mutableState.asStateFlow()

    init {
        // Starts the first fetch at construction, so uiState leaves its initial empty UiState
        // without any call from the UI.
        load()
    }

    /**
     * Returns the launched Job. Each call starts a new coroutine and earlier ones are not
     * cancelled, so when calls overlap the last one to finish sets the state.
     */
    private fun load(isRefresh: Boolean = false) = viewModelScope.launch {
        mutableState.setLoading()
        // runCatching turns any thrown error, including a dataOrThrow failure, into onFailure,
        // which stores that error as the error state.
        runCatching {
            apolloService.fetchFriendInvitationCodeInput(
                isRefresh = isRefresh,
                campaignName = "2026_01"
            )
        }.fold(
            onSuccess = { data ->
                val referralCampaignInfo = data.referralCampaignInfo
                if (referralCampaignInfo == null) {
                    // A response with no campaign info is treated as an error rather than a
                    // status, so the UI gets the error state.
                    mutableState.setError(IllegalStateException("Referral campaign info is null"))
                } else {
                    mutableState.setSuccess(
                        referralCampaignInfo.run {
                            CodeInputTabContentState(
                                campaignAvailableFrom = openAt,
                                campaignAvailableTo = applyReferralCodeCloseAt,
                                status = when {
                                    // This case is checked first, so a user already referred sees
                                    // AlreadyAccepted even when the campaign is not open.
                                    referralProfile.referred.status == ReferredStatus.Referred -> {
                                        CodeInputStatus.AlreadyAccepted
                                    }

                                    // Only an open campaign can lead to Available; every other
                                    // campaign status falls to CampaignNotAvailable.
                                    status == ReferralCampaignStatus.ReferralCampaignStatusReferralOpen -> {
                                        when (referralProfile.referred.status) {
                                            ReferredStatus.NotReferred -> {
                                                val expiresAt = referralProfile.referred.expiresAt
                                                // Available needs an end time for accepting codes.
                                                // Without one, a warning is logged and the status
                                                // becomes NotAcceptable.
                                                if (expiresAt == null) {
                                                    Timber.w("expiresAt is null although referred status is NOT_REFERRED")
                                                    CodeInputStatus.NotAcceptable
                                                } else {
                                                    // CodeNotFound is the starting submit status after a
                                                    // fresh load; dismissError resets to the same value.
                                                    CodeInputStatus.Available(
                                                        inviteAcceptableTo = expiresAt,
                                                        inviteCodeSubmitStatus = CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound
                                                    )
                                                }
                                            }

                                            else -> {
                                                // The campaign is open, but the referred status is
                                                // neither Referred nor NotReferred.
                                                CodeInputStatus.NotAcceptable
                                            }
                                        }
                                    }

                                    else -> {
                                        CodeInputStatus.CampaignNotAvailable
                                    }
                                }
                            )
                        }
                    )
                }
            },
            onFailure = {
                mutableState.setError(it)
            }
        )
    }

    /**
     * The refresh flag makes the query use NetworkOnly, so the cached response is skipped.
     */
    fun refresh() {
        load(isRefresh = true)
    }

    /**
     * Puts the submit status of an Available state back to CodeNotFound and keeps
     * inviteAcceptableTo. Nothing happens when there is no data or when the status is of another
     * kind.
     */
    fun dismissError() {
        val currentState = mutableState.value.data ?: return
        val currentStatus = currentState.status
        if (currentStatus !is CodeInputStatus.Available) return
        mutableState.setSuccess(
            data = currentState.copy(
                status = CodeInputStatus.Available(
                    inviteAcceptableTo = currentStatus.inviteAcceptableTo,
                    inviteCodeSubmitStatus = CodeInputStatus.Available.InviteCodeSubmitStatus.CodeNotFound,
                )
            )
        )
    }

    fun submitInviteCode(inviteCode: String) = viewModelScope.launch {
        // Without data, with a status other than Available, or with an empty code, the coroutine
        // ends with no state change, no event and no request. A code of only spaces is not empty
        // and still goes through.
        val currentState = mutableState.value.data ?: return@launch
        val currentStatus = currentState.status
        if (currentStatus !is CodeInputStatus.Available) return@launch
        if (inviteCode.isEmpty()) return@launch
        // This status is published before the request. currentState was read before this write, so
        // every later write builds on the snapshot from before the submit.
        mutableState.setSuccess(
            data = currentState.copy(
                status = currentStatus.copy(
                    inviteCodeSubmitStatus = CodeInputStatus.Available.InviteCodeSubmitStatus.CodeAlreadyUsed
                )
            )
        )
        // The tap event is sent only after the guards pass, so ignored taps are not tracked.
        eventTracker.onEvent(InviteCodeSendButtonTapEvent)
        runCatching {
            apolloService.applyReferralCode(
                referralCode = inviteCode
            )
        }.fold(
            onSuccess = {
                if (!it.applyReferralCode.isSuccess) {
                    // When a response arrives but reports isSuccess false, the status stays
                    // Available and only the submit status changes.
                    mutableState.setSuccess(
                        data = currentState.copy(
                            status = currentStatus.copy(
                                inviteCodeSubmitStatus = CodeInputStatus.Available.InviteCodeSubmitStatus.CodeExpired
                            )
                        )
                    )
                    // Ends the coroutine, so the AlreadyAccepted write below is skipped.
                    return@launch
                }
                mutableState.setSuccess(
                    data = currentState.copy(
                        status = CodeInputStatus.AlreadyAccepted
                    )
                )
            },
            onFailure = {
                Timber.e(it, "Failed to apply referral code")
                mutableState.setSuccess(
                    data = currentState.copy(
                        status = currentStatus.copy(
                            inviteCodeSubmitStatus = CodeInputStatus.Available.InviteCodeSubmitStatus.CodeAccepted
                        )
                    )
                )
            }
        )
    }
}
