/*
 * Builds the analytics event for a completed-series button tap in the free serial section, tagged
 * with a weekday.
 */
package app.analytics.event

import java.time.DayOfWeek

data class ClickCompletedSeriesButton(
    private val dayOfWeek: DayOfWeek
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "free_serial"

    override val path = "tap/完結作品"

    override val label = "free_serial_bottom"

    override val name = "tap_free_serial_completed_series"

    /**
     * Rebuilt on each read, e.g. MONDAY gives day_of_week=monday.
     */
    override val params get() = mapOf("day_of_week" to dayOfWeek.trackName())
}
