/*
 * Describes the comment list screen as a ScreenRoute whose path ends in the sorting value. It
 * supplies the series and episode ids and titles as tracking parameters, built once per instance.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class CommentListEvent(
    private val sorting: String,
    private val seriesId: SeriesId,
    private val seriesTitle: String,
    private val episodeId: EpisodeId,
    private val episodeTitle: String
) : ScreenRoute(), TrackingEvent {
    /**
     * Sorting is inserted verbatim, so a sorting value of new gives viewer/comment_list/new.
     */
    override val path get() = "viewer/comment_list/$sorting"

    private val parameters: Map<String, Any> = mapOf(
        "series_id" to seriesId.code,
        "series_title" to seriesTitle,
        "episode_id" to episodeId.code,
        "episode_title" to episodeTitle,
    )

    override fun toParams(): Map<String, Any> = parameters

    /**
     * Prints CommentList instead of the class name and lists all five constructor values.
     */
    override fun toString(): String =
        "CommentList(sorting=$sorting, seriesId=$seriesId, seriesTitle=$seriesTitle, episodeId=$episodeId, episodeTitle=$episodeTitle)"
}
