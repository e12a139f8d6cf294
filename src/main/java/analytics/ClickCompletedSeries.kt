/*
 * Describes a tap on a completed series on the home screen as a tracking event, with a series path
 * and the series id and title as parameters.
 */
package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickCompletedSeries(private val seriesId: SeriesId, private val seriesTitle: String) : Event(), TrackingEvent, CategoryEvent {
    override val path = "series/$seriesTitle"

    override val category: String = "home"

    override val label: String = "completed_series_tap"

    override val name: String = "tap_home_completed_series"

    /**
     * A new map is built on each call.
     */
    override fun toParams(): Map<String, String> {
        return mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle
        )
    }
}
