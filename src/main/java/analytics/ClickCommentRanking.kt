/*
 * Describes a tap on a home comment ranking entry as a tracking event. It has a fixed category,
 * label and name, a path that carries the rank, and string parameters for the episode, the series
 * and the rank.
 */
package analytics

import app.analytics.event.CategoryEvent
import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickCommentRanking(
    private val rank: Int,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String
) : Event(),
    TrackingEvent,
    CategoryEvent {

    /**
     * Rank 3 with series title "Foo" gives "series/3位/Foo".
     */
    override val path = "series/${rank}位/$seriesTitle"

    override val category: String = "home"

    override val label: String = "comment_ranking_tap"

    override val name: String = "tap_home_comment_ranking_series"

    /**
     * Built once at construction, so toParams returns this same map each time, with the rank
     * stored as a string.
     */
    private val properties = mapOf(
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "rank" to rank.toString()
    )

    override fun toParams(): Map<String, String> {
        return properties
    }
}
