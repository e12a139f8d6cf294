/*
 * Models the free-serial one-shot/newcomer award button tap as an analytics event. Its only
 * parameter is the weekday, converted with trackName.
 */
package app.analytics.event

import java.time.DayOfWeek

/**
 * 読み切り/新人賞ボタンタップ
 */
data class ClickOneshotAndNewcomerAwardButton(
    val dayOfWeek: DayOfWeek,
) : AnalyticsEvent2(), TrackingEvent2, TrackingEvent {
    override val category: String
        get() = "free_serial"
    override val label: String
        get() = "free_serial_bottom"
    override val name: String
        get() = "tap_free_serial_new_comer"

    override fun toParams(): Map<String, String> {
        return mapOf("day_of_week" to dayOfWeek.trackName())
    }

    /**
     * Unlike the ASCII event name, the path is a Japanese screen label with full-width characters.
     */
    override val path: String
        get() = "tap/読み切り／新人賞"
}
