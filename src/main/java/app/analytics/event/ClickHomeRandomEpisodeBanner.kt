/*
 * Records a tap on the home random episode banner, carrying series, episode and banner identifiers
 * while category, path and label stay empty.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickHomeRandomEpisodeBanner(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val bannerId: String,
) : Event(), TrackingEvent {
    override val category: String = ""
    override val path: String = ""
    override val name: String = "tap_home_random_episode_banner"
    override val label: String = ""
    /**
     * Built once when the event is constructed rather than in a getter, so repeated toParams calls
     * return the same map.
     */
    override val params: Map<String, Any> =
        mapOf(
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
            "banner_id" to bannerId,
        )
}
