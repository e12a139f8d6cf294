/*
 * Tap event with no parameters for the invite code send button; category, label and path are
 * empty.
 */
package app.analytics.event

object InviteCodeSendButtonTapEvent : TapEvent() {
    override val category = ""
    override val path = ""
    override val name = "tap_invite_code_send_button"
    override val label = ""
}
