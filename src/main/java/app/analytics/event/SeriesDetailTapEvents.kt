package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

/** The series detail screen's name for its Kandoku point offer tap. */
typealias KandokuPointOfferTapEvent = analytics.ClickKandokuPointGetOffer

/** The series detail screen's name for hiding its sign-up promotion banner. */
internal typealias SignUpPromotionHideButtonTapEvent = SignUpPromotionHideButtonTap

/**
 * Tap on the my-list bonus banner of a series detail page.
 */
data class MyListBonusBannerTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String get() = "series_detail"
    override val label: String get() = "tap_ml_bns_mission_banner"
    override val name: String get() = "tap_series_detail_ml_bns_mission_banner"
    override val path: String get() = seriesTitle
    override val params: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
        )
}

/**
 * Tap on the magazine label link of a series detail page (the label itself or its list).
 */
data class SeriesMagazineLabelTap(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val magazineLabelId: String,
    private val magazineLabelTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String get() = "series_detail"
    override val label: String get() = "magazine_label_tap"
    override val name: String get() = "tap_series_magazine_label"
    override val path: String get() = "$seriesTitle/$magazineLabelTitle"
    override val params: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "magazine_label_id" to magazineLabelId,
            "magazine_label_title" to magazineLabelTitle,
        )
}
