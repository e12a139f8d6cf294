/*
 * Logs a thumbnail tap in a series-detail author section, linking the series being viewed to the
 * series that was tapped.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * ▼作者情報セクションのサムネイルタップ
 */
data class SeriesAuthorSectionTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val authorName: String,
    private val targetSeriesId: SeriesId,
    private val targetSeriesTitle: String,
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val category: String
        get() = "series_detail"
    override val name: String
        get() = "tap_series_author_section"
    override val label: String
        get() = "thumbnail_tap"

    /**
     * The "from_" keys describe the viewed series and its author; the unprefixed series keys
     * describe the tapped one.
     */
    override fun toParams(): Map<String, String> {
        return mapOf(
            "from_series_id" to seriesId.code,
            "from_series_title" to seriesTitle,
            "from_author_name" to authorName,
            "series_id" to targetSeriesId.code,
            "series_title" to targetSeriesTitle
        )
    }

    /**
     * Three segments with no prefix, e.g. "A/Author/B".
     */
    override val path: String
        get() = "$seriesTitle" + "/" + "$authorName" + "/" + "$targetSeriesTitle"
}
