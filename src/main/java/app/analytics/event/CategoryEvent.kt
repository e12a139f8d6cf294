package app.analytics.event

/**
 * An event sent under its own name, with category, label and path.
 */
interface CategoryEvent : TrackingEvent2
