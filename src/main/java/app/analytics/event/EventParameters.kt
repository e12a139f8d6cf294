package app.analytics.event

/**
 * An event or screen that carries parameters.
 */
interface EventParameters : TrackingEvent
