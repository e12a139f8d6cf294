/*
 * Defines the single callback through which analytics events are delivered to a listener.
 */
package app.analytics.event

interface EventListener {

    fun onEvent(event: AnalyticsEvent2)
}
