/*
 * Describes a tap on a recommended series on the home screen, and sends its id code and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickRecommendedSeries(
    val seriesId: SeriesId,
    val seriesTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "home"
    /**
     * The slash stays in the label; the default name in TrackingEvent2 would turn it into an
     * underscore, but name is overridden below.
     */
    override val label: String = "recommended/home"
    override val path: String = "series/$seriesTitle"
    override val name: String = "tap_home_recommended_series"

    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )
}
