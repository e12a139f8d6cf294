/*
 * Describes a tap on the home "volume_0pt" entry as an analytics event, combining the campaign
 * label and the series into the path and the parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ZeroPtVolumeTapEvent(
    private val campaignLabel: String,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent, EventParameters {
    override val category: String
        get() = "home"
    override val label: String
        get() = "volume_0pt/home"
    override val name: String
        get() = "tap_home_0pt_volume"

    /**
     * For example, campaign "C" and series "S" give "volume/C/S".
     */
    override val path: String
        get() = "volume/${campaignLabel}/${seriesTitle}"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "label" to campaignLabel,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
    }

    override fun toString(): String {
        return "Click0ptVolume(campaignLabel=$campaignLabel, seriesId=$seriesId, seriesTitle=$seriesTitle)"
    }
}
