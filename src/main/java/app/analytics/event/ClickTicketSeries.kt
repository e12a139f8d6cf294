/*
 * Describes a tap on a ticket series on the home screen, and sends its id code and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickTicketSeries(
    val seriesId: SeriesId,
    val seriesTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "home"
    override val label: String = "ticket_series/home"
    /**
     * Same path shape as the recommended-series tap, so only label and name tell the two apart.
     */
    override val path: String = "series/$seriesTitle"
    override val name: String = "tap_home_ticket_series"

    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )
}
