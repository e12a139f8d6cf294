/*
 * Records a tap on the my-list bonus banner of a series detail screen, using only the series title
 * as path and the series code and title as params.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * シリーズ詳細画面でのマイリストボーナスバナーのタップイベント
 */
data class MylistBonusBannerTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : Event(), TrackingEvent {
    override val category = "series_detail"
    override val path: String
        get() = seriesTitle
    override val name = "tap_series_detail_ml_bns_mission_banner"
    override val label = "tap_mylist_bonus_banner"
    override val params: Map<String, Any>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
}
