/*
 * Describes a tap on a small home banner; the banner URL is both the path and the only parameter.
 */
package app.analytics.event

data class ClickSmallBanner(
    val url: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "home"
    override val label: String = "home_small_banner_tap"
    override val path: String = url
    override val name: String = "tap_home_small_banner"

    override fun toParams(): Map<String, String> = mapOf(
        "url" to url,
    )
}
