/*
 * Describes a tap on a read button in the start-page ranking, and includes the episode's rank in
 * both the path and the parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ReadButtonTap(
    val rank: Int,
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "start_page"
    override val label: String = "start_page_read_button_tap"
    /**
     * The rank is written before the 位 suffix, so rank 3 gives "episode/3位/<series>/<episode>".
     */
    override val path: String = "episode/${rank}位/${seriesTitle}/${episodeTitle}"
    override val name: String = "tap_start_page_ranking_read_button"

    /**
     * The map is typed Any because rank is sent as an Int.
     */
    override fun toParams(): Map<String, Any> = mapOf(
        "rank" to rank,
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
    )
}
