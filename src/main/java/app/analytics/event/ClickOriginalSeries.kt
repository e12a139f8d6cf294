/*
 * Tracks a tap on an original series in the free serial listing. The event is tagged with a
 * weekday, which appears in both its parameters and its path.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.DayOfWeek

data class ClickOriginalSeries(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val dayOfWeek: DayOfWeek,
) : Event(), EventMeta, TrackingEvent {
    override val category: String = "free_serial"
    override val label: String = "original_series_tap"
    override val name: String = "tap_free_serial_original_series"

    /**
     * Uses the same trackName() value as path, so the day_of_week parameter always matches the
     * weekday path segment.
     */
    override fun toParams(): Map<String, Any> {
        return mapOf(
            "day_of_week" to dayOfWeek.trackName(),
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
    }

    override val path: String
        get() = "series/${dayOfWeek.trackName()}/${seriesTitle}"
}
