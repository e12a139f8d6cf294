/*
 * Declares the comment-posting screen route and the event sent when a comment post is tapped in
 * the viewer. The event's strings and parameter map are computed once, at construction, from the
 * series and episode ids and titles.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data object CreateComment : ScreenRoute() {
    override val path: String = "viewer/comment_post"
}

/**
 * コメント投稿タップ
 */
internal data class CreateCommentEvent(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
) : AnalyticsEvent2(), TrackingEvent2, ParameterizedEvent {
    override val category: String = "comment"
    override val path: String = "series/${seriesTitle}/$episodeTitle"
    override val label: String = "comment_post"
    override val name: String = "tap_comment_post"

    override val params: Map<String, String> = mapOf(
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
    )

    /**
     * Returns the map already stored in params on every call, instead of building a new one.
     */
    override fun toParams(): Map<String, String> = params
}
