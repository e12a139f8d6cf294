/*
 * Tracks a tap on a series in the free-series campaign. It exposes a fixed category, label and
 * name, and passes the series id and title as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickCampaignSeries(
    private val seriesId: SeriesId,
    private val seriesTitle: String
) : Event(), EventMeta, TrackingEvent {
    override val category: String = "free_series"
    override val label: String = "free_series_campaign_tap"
    override val name: String = "tap_free_series_campaign"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
    }

    /**
     * Built on each read by inserting the raw title, so a title of Abc gives
     * free_series/campaign/Abc.
     */
    override val path: String
        get() = "free_series/campaign/$seriesTitle"
}
