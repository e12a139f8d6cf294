/*
 * Tap event for a series recommended on my page. It is grouped under the recommend category and
 * sends the series id code and the title as parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class RecommendSeriesTapEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
) : TapEvent(), AnalyticsEvent {
    override val category = "recommend"
    override val label = "mypage_series_tap"
    override val name = "tap_mypage_recommend"
    /**
     * Embeds the raw title, so the title X gives "recommend/X", the same format that the viewer
     * recommendation tap uses.
     */
    override val path = "recommend/$seriesTitle"
    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle
    )

    override fun toString(): String =
        "ClickMyPageSeries(seriesId=$seriesId, seriesTitle=$seriesTitle)"
}
