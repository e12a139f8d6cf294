/*
 * Tap event for a next-read series recommended in the viewer. It sends the series id code, the
 * title and the page name as parameters, and its category, label and path are empty.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ViewerNextReadSeriesEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val page: PageName,
) : TapEvent(), AnalyticsEvent {
    override val category: String = ""
    override val name = "tap_viwer_recommended_next_read_series"
    override val label: String = ""
    override val path: String = ""
    /**
     * The parameters use only page.pageName, while toString prints the whole page value.
     */
    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "page" to page.pageName,
    )

    override fun toString(): String =
        "ClickViewerNextReadSeries(seriesId=$seriesId, seriesTitle=$seriesTitle, page=$page)"
}
