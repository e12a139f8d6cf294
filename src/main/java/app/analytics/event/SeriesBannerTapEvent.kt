/*
 * Records a banner tap on a series detail screen. The path combines the series title with the
 * banner URL, and the URL, series id code and title are sent as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

// params 順序 url→series_id→series_title
data class SeriesBannerTapEvent(
  val seriesId: SeriesId,
  val seriesTitle: String,
  val url: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
  override val name: String = "tap_series_banner"
  override val category: String = "series_detail"
  override val label: String = "banner_tap"
  /**
   * For seriesTitle "Foo" and url "a/b", the path is "Foo/a/b".
   */
  override val path: String
    get() = "$seriesTitle/$url"
  override val params: Map<String, String>
    get() =
      mapOf(
        "url" to url,
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
      )

  override fun toString(): String =
    "BannerTap(seriesId=$seriesId, seriesTitle=$seriesTitle, url=$url)"
}
