/*
 * Marks the end of an episode in the viewer, paired with KandokuEpisodeStart, which has the same
 * path and params but a different name and label.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class KandokuEpisodeFinish(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : Event(), TrackingEvent {
    override val category = "viewer"
    /**
     * The template interpolates the id objects themselves rather than their code, so the path uses
     * whatever their toString gives.
     */
    override val path: String
        get() = "episode/$seriesId/$episodeId"
    override val name = "viewer_kandoku_point_get_episode_finish"
    override val label = "kandoku_point_get_episode_finish"
    override val params: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
        )
}
