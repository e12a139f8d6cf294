/*
 * Describes a tap on a series listed under a magazine label, and sends both the series and the
 * label as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickMagazineSeries(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val magazineLabelId: MagazineLabelId,
    val magazineLabelTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "free_serial"
    override val label: String = "magazine_series_tap"
    /**
     * The label title comes before the series title, so label "Weekly" and series "Hero" give
     * "series/Weekly/Hero"; a slash inside either title adds an extra segment.
     */
    override val path: String = "series/${magazineLabelTitle}/$seriesTitle"
    override val name: String = "tap_free_serial_magazine_series"

    /**
     * Both identifiers are sent as their code strings.
     */
    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "magazine_label_id" to magazineLabelId.code,
        "magazine_label_title" to magazineLabelTitle,
    )
}
