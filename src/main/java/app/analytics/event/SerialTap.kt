/*
 * Records a tap on a series' magazine label on the series detail screen. The path joins the two
 * titles, so titles A and B give "A/B".
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * シリーズ詳細画面での掲載雑誌レーベルのタップイベント
 */
data class SerialTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val magazineLabelId: String,
    private val magazineLabelTitle: String,
) : Event(), TrackingEvent {
    override val category = "series_detail"
    override val path: String
        get() = "$seriesTitle/$magazineLabelTitle"
    override val name = "tap_series_magazine_label"
    override val label = "link_tap"
    /**
     * The magazine label id is already a String and goes in unchanged, while seriesId contributes
     * its code.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "magazine_label_id" to magazineLabelId,
            "magazine_label_title" to magazineLabelTitle,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
}
