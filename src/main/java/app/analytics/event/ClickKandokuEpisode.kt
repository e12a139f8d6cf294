/*
 * Describes a home-screen series tap with a fixed category, label and name, and builds its params
 * from the series code and title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickKandokuEpisode(
    private val seriesId: SeriesId,
    private val seriesTitle: String
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val category: String
        get() = "home"
    override val label: String
        get() = "kandoku_point_get_series_tap"
    override val name: String
        get() = "tap_home_kandoku_point_get_series"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
    }

    /**
     * For a title "Foo" the path is "series/Foo"; the series id does not appear in it.
     */
    override val path: String
        get() = "series" + "/" + seriesTitle
}
