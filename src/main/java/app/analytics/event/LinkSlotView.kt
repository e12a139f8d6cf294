/*
 * Records that a link slot in the episode viewer was shown, with the banner position, the series,
 * the episode and the link url.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class LinkSlotView(
    private val position: BannerPosition,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val url: String
) : AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category = "viewer"
    /**
     * Derived from the position, so Front gives "episode_front_link_view" and Back gives
     * "episode_back_link_view".
     */
    override val label get() = "episode_${position.rawValue}_link_view"
    override val name = "view_link_slot"

    override val params: Map<String, String>
        get() = mapOf(
            "position" to position.rawValue,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
            "url" to url
        )

    /**
     * Leaves out the episode title; the url is appended as it is, so any slashes in it add path
     * segments.
     */
    override val path get() = "episode/$seriesTitle/$url"
}
