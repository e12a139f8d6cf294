/*
 * Describes a tap on the see-more link of the original series for one weekday; the result of
 * trackName() for that weekday feeds both the path and the single parameter.
 */
package app.analytics.event

import java.time.DayOfWeek

/**
 * 曜日別オリジナル連載作品の もっとみる タップ
 */
internal data class ClickMoreOriginalSeries(
    private val dayOfWeek: DayOfWeek,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val path: String get() = "series/${dayOfWeek.trackName()}"
    override val category: String get() = "home"
    override val label: String get() = "latest_original_series_see_more"
    override val name: String get() = "tap_home_latest_original_series_see_more"

    override fun toParams(): Map<String, String> = mapOf(
        "day_of_week" to dayOfWeek.trackName(),
    )
}
