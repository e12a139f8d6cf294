/*
 * Builds the analytics event for a tap on a latest original series card on home, carrying series,
 * title and weekday.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.DayOfWeek

data class ClickOriginalCardSeries(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val dayOfWeek: DayOfWeek
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "home"

    /**
     * E.g. FRIDAY with title "Foo" gives "series/friday/Foo".
     */
    override val path = "series/" + dayOfWeek.trackName() + "/" + seriesTitle

    override val label = "latest_original_series_tap"

    override val name = "tap_home_latest_original_series"

    /**
     * A getter, so the map is rebuilt on every access.
     */
    override val params get() = mapOf(
        "day_of_week" to dayOfWeek.trackName(),
        "series_id" to seriesId.code,
        "series_title" to seriesTitle
    )
}
