/*
 * Builds the analytics event for a tap on the unlimited charge ticket on series detail, carrying
 * series id and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class DralaTecTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "series_detail"

    /**
     * The path is the series title alone.
     */
    override val path = seriesTitle

    override val label = "unlimited_charge_ticket_tap"

    override val name = "tap_series_detail_unlimited_charge"

    override val params get() = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle
    )
}
