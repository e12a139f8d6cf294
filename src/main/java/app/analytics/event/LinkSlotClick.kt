/*
 * Records a link-slot tap in the viewer: the banner position's raw value feeds both the label and
 * the params, and the link URL feeds both the params and the path.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class LinkSlotClick(
    private val position: BannerPosition,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val linkUrl: String
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val name: String
        get() = "tap_link_slot"

    override val category: String
        get() = "viewer"
    /**
     * A rawValue of "top" would yield "episode_top_link_click", so the label varies with the
     * position.
     */
    override val label: String
        get() = "episode_${position.rawValue}_link_click"

    override fun toParams(): Map<String, String> {
        return mapOf(
            "position" to position.rawValue,
            "series_id" to seriesId.code,
            "series_title" to seriesTitle,
            "episode_id" to episodeId.code,
            "episode_title" to episodeTitle,
            "url" to linkUrl
        )
    }

    /**
     * The episode id and title are left out; the path ends with the raw link URL, which may itself
     * contain "/" characters.
     */
    override val path: String
        get() = "episode" + "/" + seriesTitle + "/" + linkUrl

}
