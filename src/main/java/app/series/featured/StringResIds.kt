package app.series.featured

import resources.R

/** String resources of the back-matter recommendation tabs. */
object StringResIds {
    @JvmField
    val recommendedSeriesButtonText = R.string.recommended_series_button_text

    @JvmField
    val featuredSerialSeriesButtonText = R.string.featured_serial_series_button_text

    /** Heading of the back matter's recommendations. */
    @JvmField
    val recommendTitle = R.string.back_matter_recommend_title

    /** The sign over the series to read next. */
    @JvmField
    val nextReadLabel = R.string.back_matter_next_read_label
}
