/*
 * Logs a thumbnail tap in a series-detail campaign section, pairing the viewed series with the
 * tapped one.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * ▼キャンペーンセクションのサムネイルタップ
 */
data class SeriesCampaignSectionTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val targetSeriesId: SeriesId,
    private val targetSeriesTitle: String,
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val category: String
        get() = "series_detail"
    override val name: String
        get() = "tap_series_campaign_section"
    override val label: String
        get() = "thumbnail_tap"

    /**
     * As in the author-section event, "from_" keys hold the viewed series and unprefixed keys hold
     * the tapped series.
     */
    override fun toParams(): Map<String, String> {
        return mapOf(
            "from_series_id" to seriesId.code,
            "from_series_title" to seriesTitle,
            "series_id" to targetSeriesId.code,
            "series_title" to targetSeriesTitle
        )
    }

    /**
     * For viewed "A" and tapped "B" the path is "A/campaign/B".
     */
    override val path: String
        get() = "$seriesTitle" + "/" + "campaign" + "/" + "$targetSeriesTitle"
}
