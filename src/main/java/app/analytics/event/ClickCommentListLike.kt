/*
 * Describes a like tap in a comment list: a fixed category, label and name, plus a path and a
 * parameter map built from the given series, episode and comment.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

import jp.co.jalvozo.cyvezo.domain.model.id.Id

data class ClickCommentListLike(
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String,
    private val commentId: Id
) : AnalyticsEvent2(), TrackingEvent, ParameterizedEvent {
    override val category: String = "comment"
    override val label: String = "comment_list_fav_tap"
    override val name: String = "tap_comment_list_fav"
    override val path: String = "series/$seriesTitle/$episodeTitle/${commentId.value}"
    /**
     * Built once at construction, unlike the getter-based maps in the other events; the value type
     * is Any because the type of commentId.value is left open here.
     */
    override val params: Map<String, Any> = mapOf(
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "comment_id" to commentId.value
    )
}
