package app.analytics.event

/**
 * A screen came to the front; the label names the screen.
 */
data class ScreenResumed(override val label: String) : AnalyticsEvent2(), NamedEvent {
    override val path: String
        get() = "screen"

    override val category: String
        get() = "screen"
}
