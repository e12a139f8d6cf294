/*
 * Records a tap on enable in the unlimited charge ticket sheet as a click event with a fixed path,
 * category, label and name.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class EnableUnlimitedChargeSheet(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val referrer: String,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    override val path get() = "enable"

    override val category get() = "unlimited_charge_ticket"

    override val label get() = "tap_enable"

    override val name get() = "tap_unlimited_charge_sheet_enable"

    /**
     * Built fresh on each read; series_id sends the id's code, while toString prints the full
     * SeriesId.
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "referrer" to referrer
        )

    override fun toString(): String =
        "Enable(seriesId=$seriesId, seriesTitle=$seriesTitle, referrer=$referrer)"
}
