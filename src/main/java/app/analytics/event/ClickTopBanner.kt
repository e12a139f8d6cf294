/*
 * Records a home banner tap as an analytics event, sending the banner URL and its group name as
 * parameters.
 */
package app.analytics.event

data class ClickTopBanner(
    val url: String,
    val groupName: String,
) : AnalyticsEvent2(), TrackingEvent2, TrackingEvent {
    override val category: String
        get() = "home"
    override val label: String
        get() = "home_banner_tap"
    override val name: String
        get() = "tap_home_banner"

    override fun toParams(): Map<String, String> {
        return mapOf("url" to url, "group_name" to groupName)
    }

    /**
     * The path is the banner URL itself, so each distinct banner yields its own path.
     */
    override val path: String
        get() = url
}
