package app.analytics.event

/**
 * An event sent under its own name.
 */
interface NamedEvent : TrackingEvent2
