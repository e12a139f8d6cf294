/*
 * Records a thumbnail tap in a series detail magazine-label section, tying the viewed series and
 * its label to the tapped series.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class SeriesMagazineLabelSectionTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val magazineLabel: String,
    private val targetSeriesId: SeriesId,
    private val targetSeriesTitle: String
) : AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category = "series_detail"
    override val label = "thumbnail_tap"
    override val name = "tap_series_magazine_label_section"

    /**
     * Same layout as the genre section event, with the label string under "from_magazine_label" in
     * place of a genre.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "from_series_id" to seriesId.code,
            "from_series_title" to seriesTitle,
            "from_magazine_label" to magazineLabel,
            "series_id" to targetSeriesId.code,
            "series_title" to targetSeriesTitle
        )

    /**
     * Joins the viewed title, the label and the tapped title: "A", "Weekly" and "B" give
     * "A/Weekly/B".
     */
    override val path get() = "$seriesTitle/$magazineLabel/$targetSeriesTitle"
}
