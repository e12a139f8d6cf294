/*
 * Screen route for one weekday's free serial list; the path ends with dayOfWeek.trackName().
 */
package app.analytics.event

import java.time.DayOfWeek

data class DayOfWeekSerial(
    private val dayOfWeek: DayOfWeek,
) : ScreenRoute() {

    override val path get() = "free_serial/${dayOfWeek.trackName()}"

    override fun toString(): String = "DayOfWeek(dayOfWeek=$dayOfWeek)"
}
