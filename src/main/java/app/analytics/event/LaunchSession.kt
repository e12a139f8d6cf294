/*
 * Records a launch session event whose span is derived from the hours value.
 */
package app.analytics.event

import analytics.AnalyticsEvent

data class LaunchSession(
    val hours: Long,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    /**
     * A value of 23 gives until_24hours_after, and any other value gives a form like 5hours_after;
     * the span parameter reuses this string.
     */
    override val path: String
        get() = if (hours == 23L) {
            "until_24hours_after"
        } else {
            "${hours}hours_after"
        }

    override val category get() = "launch"

    override val label: String get() = "launch_session"

    override val name get() = "launch_session"

    override val parameters: Map<String, String>
        get() = mapOf(
            "span" to path
        )
}
