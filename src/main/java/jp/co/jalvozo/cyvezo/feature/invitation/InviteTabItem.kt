/*
 * Identifies which reward entry a claim came from and maps it to the analytics claim type.
 * CompleteItem stands for the single complete reward, and Invite carries an entry index.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import app.analytics.event.InviteClaimButtonTapEvent.InviteClaimType

sealed interface InviteTabItem {
    object CompleteItem : InviteTabItem

    data class Invite(
        val index: Int,
    ) : InviteTabItem

    fun toInviteStep(): InviteClaimType? {
        return when (this) {
            is Invite -> when (index) {
                // Indexes are 1-based, and any index outside 1 to 5 maps to null.
                1 -> InviteClaimType.INVITE_1
                2 -> InviteClaimType.INVITE_2
                3 -> InviteClaimType.INVITE_3
                4 -> InviteClaimType.INVITE_4
                5 -> InviteClaimType.INVITE_5
                else -> null
            }

            CompleteItem -> InviteClaimType.COMPLETE
        }
    }
}
