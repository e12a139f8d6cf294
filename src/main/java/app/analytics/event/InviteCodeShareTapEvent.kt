/*
 * Singleton tap event whose name is its only non-empty value; category, label and path all resolve
 * to empty strings.
 */
package app.analytics.event

import analytics.AnalyticsEvent

object InviteCodeShareTapEvent : TapEvent(), AnalyticsEvent {
    override val category: String
        get() = ""

    override val label: String
        get() = ""

    override val name: String
        get() = "tap_invite_code_share_button"

    override val path: String
        get() = screenName

    private val screenName = ""
}
