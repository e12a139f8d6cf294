package app.analytics.event

/**
 * Base type of the tracked analytics events.
 */
sealed class AnalyticsEvent2 {
    /**
     * The empty companion object lets extension members be declared on AnalyticsEvent2.Companion.
     */
    companion object
}
