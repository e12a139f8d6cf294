/*
 * Builds the analytics event for a tap on a series inside a home ranking, carrying rank and
 * ranking title.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickRankingSeries(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val rank: Int,
    private val rankingTitle: String
) : AnalyticsEvent2(), TrackingEvent, NamedEvent {

    override val category = "home"

    /**
     * E.g. rank 3 and title "Foo" give "series/3位/Foo".
     */
    override val path = "series/" + rank + "位/" + seriesTitle

    /**
     * The middle segment is fixed, e.g. title "Daily" gives "ranking/home/Daily".
     */
    override val label = "ranking/" + "home" + "/" + rankingTitle

    override val name = "tap_home_ranking_series"

    /**
     * Rank is sent as a string.
     */
    override val params get() = mapOf(
        "rank" to rank.toString(),
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "ranking_title" to rankingTitle
    )
}
