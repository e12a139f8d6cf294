/*
 * Records a tap on a series in the free series zero-point volume list, sending campaign and series
 * details as parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickFreeVolumeSeries(
    val campaignLabel: String,
    val seriesId: SeriesId,
    val seriesTitle: String,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    /**
     * The path nests the campaign label and then the series title, so campaign "spring" with title
     * "Abc" gives free_series/0pt_volume/spring/Abc.
     */
    override val path: String get() = "free_series/0pt_volume/${campaignLabel}/$seriesTitle"

    override val category get() = "free_series"

    override val label: String get() = "free_series_0pt_volume_tap"

    override val name get() = "tap_free_series_0pt_volume"

    override val parameters: Map<String, String>
        get() = mapOf(
            "campaign_label" to campaignLabel,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
}
