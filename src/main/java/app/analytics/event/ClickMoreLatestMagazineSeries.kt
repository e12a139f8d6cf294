/*
 * Describes a tap on the see-more link of the latest magazine list for one label. The home
 * category, label and name are constants, and the path and two parameters are built from the
 * label.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.MagazineLabelId

/**
 * 最新マガジンの もっとみる タップ
 */
internal data class ClickMoreLatestMagazineSeries(
    private val magazineLabelId: MagazineLabelId,
    private val magazineLabelTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    /**
     * This getter builds a new string each time it is read; it is not stored.
     */
    override val path: String get() = "episode/${magazineLabelTitle}"
    override val category: String get() = "home"
    override val label: String get() = "latest_magazine_see_more"
    override val name: String get() = "tap_home_latest_magazine_see_more"

    override fun toParams(): Map<String, String> = mapOf(
        "magazine_label_id" to magazineLabelId.code,
        "magazine_label_title" to magazineLabelTitle,
    )
}
