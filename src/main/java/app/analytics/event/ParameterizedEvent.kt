package app.analytics.event

/**
 * A named event that carries parameters.
 */
interface ParameterizedEvent : TrackingEvent2, TrackingEvent
