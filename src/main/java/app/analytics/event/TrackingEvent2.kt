/*
 * Gives events a name that defaults to category and label joined by an underscore, with slashes
 * replaced.
 */
package app.analytics.event

import analytics.AnalyticsEvent

interface TrackingEvent2: AnalyticsEvent {
    val name: String
        get() = "${category}_${label}".replace("/", "_")
}
