/*
 * Analytics event for opening an episode that offers kandoku points. Category, name and label are
 * fixed, while path and params are rebuilt on each read from the series and episode given at
 * construction.
 */
package tracking

import app.analytics.event.Event
import app.analytics.event.TrackingEvent
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

/** An episode that offers kandoku points was opened (same shape as KandokuEpisodeStart). */
data class KandokuEpisodeView(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : Event(), TrackingEvent {
    override val category = "viewer"
    /**
     * Uses the ids' string forms, while params use their code properties.
     */
    override val path: String
        get() = "episode/$seriesId/$episodeId"
    override val name = "viewer_kandoku_point_view_episode"
    override val label = "kandoku_point_view_episode"
    override val params: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
        )
}
