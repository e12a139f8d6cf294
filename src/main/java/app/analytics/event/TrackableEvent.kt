package app.analytics.event

/**
 * An event that carries parameters.
 */
interface TrackableEvent : TrackingEvent
