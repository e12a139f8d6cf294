/*
 * Provides shared helpers: a tracking-parameter map for TrackingEvent2 and lowercase weekday names
 * used by the events.
 */
package app.analytics.event

import java.time.DayOfWeek

/**
 * Maps category, path and label onto the keys eventCategory, eventAction and eventLabel.
 */
fun TrackingEvent2.trackingParams() = mapOf(
    "eventCategory" to category,
    "eventAction" to path,
    "eventLabel" to label
)

/**
 * The when covers all seven days.
 */
fun DayOfWeek.trackName(): String = when (this) {
    DayOfWeek.MONDAY -> "monday"
    DayOfWeek.TUESDAY -> "tuesday"
    DayOfWeek.WEDNESDAY -> "wednesday"
    DayOfWeek.THURSDAY -> "thursday"
    DayOfWeek.FRIDAY -> "friday"
    DayOfWeek.SATURDAY -> "saturday"
    DayOfWeek.SUNDAY -> "sunday"
}
