/*
 * Tap event for opening series detail from the unlimited charge ticket sheet. It sends the series
 * id code and the title, and its path is the fixed "series_detail" rather than one that embeds the
 * title.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class SeriesDetailEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent {
    override val category = "unlimited_charge_ticket"
    override val name = "tap_unlimited_charge_sheet_series_detail"
    override val label = "tap_series_detail"

    override fun toParams() = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle
    )

    override val path = "series_detail"

    override fun toString(): String =
        "SeriesDetail(seriesId=$seriesId, seriesTitle=$seriesTitle)"
}
