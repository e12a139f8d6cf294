/*
 * Represents a like-button tap in the viewer; unlike the other events here, it stores name and
 * params as initialized properties, so its map is built once at construction.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * いいねボタンタップ
 */
data class LikeTap(
    private val seriesTitle: String,
    private val seriesId: SeriesId,
    private val episodeTitle: String,
    private val episodeId: EpisodeId
) : AnalyticsEvent2(), LoggableEvent, TrackableEvent {
    override val name: String = "tap_like_viewer"
    override val category: String
        get() = "viewer"
    override val label: String
        get() = "like_tap"
    override val params: Map<String, String> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle
    )

    /**
     * Returns the same stored map on every call.
     */
    override fun toParams(): Map<String, String> = params

    /**
     * Uses the episode code rather than its title as the last segment, e.g. "like_tap/Foo/123".
     */
    override val path: String
        get() = "like_tap" + "/" + seriesTitle + "/" + episodeId.code
}
