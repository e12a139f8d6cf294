/*
 * Records a tap on a series in a genre section of the free series screen, sending genre and series
 * as parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickGenreSeries(
    val genreName: String,
    val seriesId: SeriesId,
    val seriesTitle: String,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    /**
     * Genre "Action" with title "Abc" gives the path free_series/Action/Abc.
     */
    override val path: String get() = "free_series/$genreName/$seriesTitle"

    override val category get() = "free_series"

    override val label: String get() = "free_series_genre_tap"

    override val name get() = "tap_free_series_genre"

    override val parameters: Map<String, String>
        get() = mapOf(
            "genre_name" to genreName,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
}
