/*
 * Tap event for a series recommended in the viewer. It is grouped under the recommend category and
 * sends the series, the selected tab and the page name as parameters.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ViewerSeriesEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val selectedTab: String,
    private val page: PageName,
) : TapEvent(), AnalyticsEvent {
    override val category = "recommend"
    override val name = "tap_viewer_recommended_series"
    override val label = "viewer_series_tap"
    /**
     * This path has the same format as the my-page recommendation tap, so the path alone does not
     * tell the two apart; their name and label do.
     */
    override val path = "recommend/$seriesTitle"
    override fun toParams(): Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "selected_tab" to selectedTab,
        "page" to page.pageName
    )

    override fun toString(): String =
        "ClickViewerSeries(seriesId=$seriesId, seriesTitle=$seriesTitle, selectedTab=$selectedTab, page=$page)"
}
