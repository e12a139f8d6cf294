package app.series.featured

import resources.R

/** String resources of the back-matter recommendation tabs. */
object StringResIds {
    @JvmField
    val recommendedSeriesButtonText = R.string.recommended_series_button_text

    @JvmField
    val featuredSerialSeriesButtonText = R.string.featured_serial_series_button_text
}
