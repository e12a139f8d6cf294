/*
 * Describes a tap on the free-serial magazine banner; the banner URL is both the tracking path and
 * the only parameter.
 */
package app.analytics.event

data class ClickMagazineBanner(
    val url: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "free_serial"
    override val label: String = "magazine_banner_tap"
    override val path: String = url
    override val name: String = "tap_free_serial_magazine_banner"

    override fun toParams(): Map<String, String> = mapOf(
        "url" to url,
    )
}
