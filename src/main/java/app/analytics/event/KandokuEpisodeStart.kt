/*
 * Marks the start of an episode in the viewer, matching KandokuEpisodeFinish in path and params so
 * both ends can be joined on the same ids.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class KandokuEpisodeStart(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : Event(), TrackingEvent {
    override val category = "viewer"
    /**
     * Unlike params, which use each id's code, this path takes the ids' string form through the
     * template.
     */
    override val path: String
        get() = "episode/$seriesId/$episodeId"
    override val name = "viewer_kandoku_point_get_episode_start"
    override val label = "kandoku_point_get_episode_start"
    override val params: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
        )
}
