package app.analytics.event

object MissionTicketSeriesTapEvent : TapEvent(), AnalyticsEvent {
    override val category: String
        get() = "mission"
    override val name: String
        get() = "tap_mission_ticket_series"
    override val label: String
        get() = "button_tap"

    /**
     * Fixed literal path; every tap reports it regardless of series.
     */
    override fun getPath(): String {
        return "tap/いつでもチケットを使って読める作品"
    }

}
