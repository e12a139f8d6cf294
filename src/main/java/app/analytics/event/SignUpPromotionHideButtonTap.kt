/*
 * Describes a tap on the hide button of the series-detail sign-up promotion area. It differs from
 * SignUpPromotionButtonTap only in its label and name strings. As a data class, two taps with an
 * equal id and title compare equal.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * 会員登録を促す領域の非表示ボタンタップ
 */
internal data class SignUpPromotionHideButtonTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val path: String get() = seriesTitle
    override val category: String get() = "series_detail"
    override val label: String get() = "tap_signup_promo_hide"
    override val name: String get() = "tap_series_detail_signup_promo_hide"

    override fun toParams(): Map<String, Any> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )
}
