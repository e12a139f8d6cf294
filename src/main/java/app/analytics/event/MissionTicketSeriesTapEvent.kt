/*
 * Singleton tap event with a fixed category, name, label and constant path. It carries no
 * parameters because it does not implement EventParameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent

object MissionTicketSeriesTapEvent : TapEvent(), AnalyticsEvent {
    override val category: String
        get() = "mission"
    override val name: String
        get() = "tap_mission_ticket_series"
    override val label: String
        get() = "button_tap"

    override val path: String
        get() = "tap/いつでもチケットを使って読める作品"

}
