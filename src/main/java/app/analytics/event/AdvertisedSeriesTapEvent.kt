/*
 * Describes a tap as an analytics event with the fixed category "home", a fixed name and label, a
 * path built from the series title, and parameters for the series id and title.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class AdvertisedSeriesTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent, EventParameters {
    override val category: String
        get() = "home"
    override val label: String
        get() = "advertised_series/home"
    override val name: String
        get() = "tap_home_advertised_series"


    override val path: String
        get() = "series/${seriesTitle}"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
    }

    /**
     * Replaces the generated data-class text with the prefix "ClickAdvertisedSeries", which
     * differs from the class name.
     */
    override fun toString(): String {
        return "ClickAdvertisedSeries(seriesId=$seriesId, seriesTitle=$seriesTitle)"
    }

}
