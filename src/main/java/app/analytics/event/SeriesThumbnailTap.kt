/*
 * Records a tap on a ranked series thumbnail on the start page, sending rank, ids and titles as
 * parameters. toParams returns Map<String, Any>, so rank stays an Int rather than a string.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class SeriesThumbnailTap(
    val rank: Int,
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, TrackingEvent {
    override val category: String
        get() = "start_page"
    override val label: String
        get() = "start_page_series_thumbnail_tap"
    override val name: String
        get() = "tap_start_page_ranking_series_thumbnail"

    override fun toParams(): Map<String, Any> {
        return mapOf(
            "rank" to rank,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
        )
    }

    /**
     * Rank, the 位 suffix and both titles are joined; rank 3, series "A" and episode "B" give
     * "episode/3位/A/B".
     */
    override val path: String
        get() = "episode/" + rank + "位/" + seriesTitle + "/" + episodeTitle
}
