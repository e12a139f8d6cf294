/*
 * Holds the campaign window and a sealed status for the code input tab. Only the Available case
 * carries data: a deadline and the result of a submitted invite code.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import java.time.ZonedDateTime

internal data class CodeInputTabContentState(
    val campaignAvailableFrom: ZonedDateTime,
    val campaignAvailableTo: ZonedDateTime,
    val status: CodeInputStatus,
) {
    sealed interface CodeInputStatus {
        data object NotAcceptable : CodeInputStatus

        // 対象期間外
        data object CampaignNotAvailable : CodeInputStatus

        /**
         * inviteAcceptableTo is a deadline separate from campaignAvailableTo, and a submit outcome
         * is always present in this case.
         */
        data class Available(
            val inviteAcceptableTo: ZonedDateTime,
            val inviteCodeSubmitStatus: InviteCodeSubmitStatus,
        ) : CodeInputStatus {
            sealed interface InviteCodeSubmitStatus {
                object CodeAccepted : InviteCodeSubmitStatus

                object CodeNotFound : InviteCodeSubmitStatus

                object CodeExpired : InviteCodeSubmitStatus

                object CodeAlreadyUsed : InviteCodeSubmitStatus
            }
        }

        data object AlreadyAccepted : CodeInputStatus
    }
}
