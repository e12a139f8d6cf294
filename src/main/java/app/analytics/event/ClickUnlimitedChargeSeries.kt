/*
 * Tracks a tap on a series in the home unlimited charge section. It reports the series id and
 * title together with an index value, using a fixed path, category, label and name.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickUnlimitedChargeSeries(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val index: Int,
) : Event(), EventMeta, TrackingEvent {
    override val category: String = "home"
    override val path: String = "unlimited_charge"
    override val label: String = "unlimited_charge_series_tap"
    override val name: String = "tap_home_unlimited_charge_series"

    /**
     * Index stays an Int, which is why this map and toParams are typed Map<String, Any> rather
     * than string-only.
     */
    private val parameters = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "index" to index,
    )

    override fun toParams(): Map<String, Any> {
        return parameters
    }
}
