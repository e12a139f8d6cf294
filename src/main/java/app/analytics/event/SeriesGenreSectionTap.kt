/*
 * Records a thumbnail tap in a series detail genre section, linking the series being viewed to the
 * series that was tapped.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class SeriesGenreSectionTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val genreName: String,
    private val targetSeriesId: SeriesId,
    private val targetSeriesTitle: String
) : AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category = "series_detail"
    override val label = "thumbnail_tap"
    override val name = "tap_series_genre_section"

    /**
     * Keys prefixed "from_" describe the viewed series and its genre; unprefixed keys describe the
     * tapped series.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "from_series_id" to seriesId.code,
            "from_series_title" to seriesTitle,
            "from_genre" to genreName,
            "series_id" to targetSeriesId.code,
            "series_title" to targetSeriesTitle
        )

    /**
     * For example "A", "Action" and "B" give "A/Action/B", with no fixed prefix.
     */
    override val path get() = "$seriesTitle/$genreName/$targetSeriesTitle"
}
