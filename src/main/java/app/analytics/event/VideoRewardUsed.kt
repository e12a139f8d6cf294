/*
 * Records use of a video reward on an episode, identified by series and episode; the path joins
 * both titles and the parameters carry ids and titles.
 */
package app.analytics.event

import analytics.AnalyticsEvent
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class VideoRewardUsed(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
) : ClickEvent(), AnalyticsEvent, ParameterizedEvent {

    override val path: String get() = "episode_video_reward_used/$seriesTitle/$episodeTitle"

    override val category get() = "episode_video_reward"

    override val label: String get() = "episode_video_reward_used"

    override val name get() = "use_episode_video_reward"

    /**
     * Ids are sent as their code strings, and the titles are repeated here although they also
     * appear in the path.
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle
        )
}
