/*
 * Describes a tap on a series in the ticket list as an analytics event. It reuses the name of
 * RecommendedSeriesTapEvent and differs from it by label and by the "kind" parameter.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class TicketSeriesTapEvent (
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent, EventParameters{
    override val category: String
        get() = "home"
    override val label: String
        get() = "ticket_series/list"
    override val name: String
        get() = "tap_home_series_list"

    override val path: String
        get() = "series/${seriesTitle}"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "kind" to "ticket",
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
    }

    override fun toString(): String {
        return "ClickTicketSeries(seriesId=$seriesId, seriesTitle=$seriesTitle)"
    }
}
