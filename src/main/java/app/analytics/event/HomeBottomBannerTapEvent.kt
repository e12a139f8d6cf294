/*
 * Records a tap on the home screen's bottom banner. The tapped URL serves both as the event path
 * and as the event's single parameter.
 */
package app.analytics.event

// home_bottom_banner_tap (1-param)
data class HomeBottomBannerTapEvent(
  val url: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
  override val name: String = "tap_home_bottom_banner"
  override val category: String = "home"
  override val label: String = "home_bottom_banner_tap"
  override val path: String = url
  override val params: Map<String, String>
    get() =
      mapOf(
        "url" to url,
      )

  override fun toString(): String = "ClickBottomBanner(url=$url)"
}
