/*
 * Tap event for a series in the home completed-series list. It sends the series id code and the
 * title as parameters, with the fixed kind "completed", and puts the title into its path.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class CompletedSeriesEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent {
    override val category = "home"
    override val label = "completed_series/list"
    override val name = "tap_home_series_list"
    /**
     * The title is inserted as it is, so a title "A/B" gives the path "series/A/B".
     */
    override val path = "series/$seriesTitle"

    override fun toParams(): Map<String, String> = mapOf(
        "kind" to "completed",
        "series_id" to seriesId.code,
        "series_title" to seriesTitle
    )

    override fun toString(): String =
        "ClickCompletedSeries(seriesId=$seriesId, seriesTitle=$seriesTitle)"
}
