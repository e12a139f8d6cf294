/*
 * Describes a tap on the details link of the series-detail sign-up promotion area. The series
 * title alone is the path, and toParams sends the series id code and the title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * 会員登録を促す領域の詳細を見るリンクタップ
 */
internal data class SignUpPromotionButtonTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val path: String get() = seriesTitle
    override val category: String get() = "series_detail"
    override val label: String get() = "tap_signup_promo_detail"
    override val name: String get() = "tap_series_detail_signup_promo_detail"

    override fun toParams(): Map<String, Any> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )
}
