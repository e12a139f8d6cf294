/*
 * Records a tap on a series in a home ranking list; the path carries the rank position and the
 * label carries the ranking's title.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickRankedSeries(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val rankingTitle: String,
    val rank: Int,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    /**
     * Rank 3 with title "Abc" gives series/3位/Abc, with the number placed before the 位 suffix.
     */
    override val path: String get() = "series/${rank}位/$seriesTitle"

    override val category get() = "home"

    override val label: String get() = "ranking/list/$rankingTitle"

    override val name get() = "tap_home_ranking_list_series"

    /**
     * The rank is sent as text, so 3 becomes "3" and every value in the map is a String.
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "rank" to rank.toString(),
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "ranking_title" to rankingTitle
        )

    override fun toString(): String =
        "ClickSeries(seriesId=$seriesId, seriesTitle=$seriesTitle, rankingTitle=$rankingTitle, rank=$rank)"
}
