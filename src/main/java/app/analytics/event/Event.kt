package app.analytics.event

/**
 * Base class of events that name their own Firebase event (TrackingEvent2).
 */
abstract class Event : AnalyticsEvent2(), TrackingEvent2
