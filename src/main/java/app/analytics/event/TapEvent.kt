package app.analytics.event

/**
 * Base class of tap events: a named event (TrackingEvent2) whose parameters come from toParams,
 * empty unless overridden.
 */
abstract class TapEvent : AnalyticsEvent2(), TrackingEvent2, TrackingEvent
