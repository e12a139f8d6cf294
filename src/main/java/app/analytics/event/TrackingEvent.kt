package app.analytics.event

/**
 * Sealed, so every implementation must be declared in this module and package.
 */
sealed interface TrackingEvent {
    val params: Map<String, Any>
}
