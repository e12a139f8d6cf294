/*
 * Describes a tap on a series in the recommended list as an analytics event, with both the path
 * and the parameters built from the tapped series.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class RecommendedSeriesTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent, EventParameters {
    override val category: String
        get() = "home"
    override val label: String
        get() = "recommended_series/list"
    override val name: String
        get() = "tap_home_series_list"

    override val path: String
        get() = "series/${seriesTitle}"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "kind" to "recommend",
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
    }

    override fun toString(): String {
        return "ClickRecommendedSeries(seriesId=$seriesId, seriesTitle=$seriesTitle)"
    }
}
