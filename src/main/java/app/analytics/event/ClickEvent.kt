package app.analytics.event

/**
 * Base class of click events: a named event (TrackingEvent2) whose parameters are given as
 * parameters, empty unless overridden.
 */
abstract class ClickEvent : AnalyticsEvent2(), TrackingEvent2, TrackingEvent {
    open val parameters: Map<String, Any>
        get() = emptyMap()

    override fun toParams(): Map<String, Any> = parameters
}
