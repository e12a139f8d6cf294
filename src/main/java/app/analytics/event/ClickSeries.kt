/*
 * Records a home tap on a series shown under a campaign, with the series id code, the series title
 * and the campaign title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickSeries(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val campaignTitle: String,
) :
    AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category = "home"
    override val label = "volume_0pt/list"
    override val name = "tap_home_0pt_volume_list"

    /**
     * The campaign title goes under the key "label", separate from the fixed event label above.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "label" to campaignTitle,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
    override val path get() = "volume/$campaignTitle/$seriesTitle"
}
