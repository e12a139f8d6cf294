/*
 * Tap event for the invite claim button. Its only payload is the claim step that was tapped, sent
 * as that step's display name. Category, label and path are all empty.
 */
package app.analytics.event

import analytics.AnalyticsEvent

data class InviteClaimButtonTapEvent(
    private val inviteClaimType: InviteClaimType,
) : TapEvent(), AnalyticsEvent {
    override val category = ""
    override val name = "tap_invite_claim_button"
    override val label = ""
    override val path = ""

    /**
     * Built once at construction, so toParams returns the same map on every call; for INVITE_2 it
     * is invite_claim_type to "2nd person_invited".
     */
    private val paramMap = mapOf("invite_claim_type" to inviteClaimType.displayName)

    /**
     * Five numbered invite steps plus COMPLETE. Analytics receives displayName, not the enum
     * constant's name.
     */
    enum class InviteClaimType(val displayName: String) {
        INVITE_1("1st person_invited"),
        INVITE_2("2nd person_invited"),
        INVITE_3("3rd person_invited"),
        INVITE_4("4th person_invited"),
        INVITE_5("5th person_invited"),
        COMPLETE("complete"),
    }

    override fun toParams(): Map<String, Any> = paramMap

    override fun toString(): String = "TapInviteClaimButton(inviteClaimType=$inviteClaimType)"
}
