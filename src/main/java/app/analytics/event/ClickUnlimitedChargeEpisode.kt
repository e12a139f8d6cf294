/*
 * Tracks a tap on an episode in the home category's unlimited charge section. It has a fixed path,
 * category, label and name, and passes the series and episode ids and titles as parameters.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ClickUnlimitedChargeEpisode(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : Event(), EventMeta, TrackingEvent {
    override val category: String = "home"
    override val path: String = "unlimited_charge"
    override val label: String = "unlimited_charge_episode_tap"
    override val name: String = "tap_home_unlimited_charge_episode"

    /**
     * Built once at construction, so toParams returns the same map instance on every call instead
     * of rebuilding it.
     */
    private val parameters = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
    )

    override fun toParams(): Map<String, Any> {
        return parameters
    }
}
