/*
 * Holds the series and episode ids and titles taken from one episode node for tracking.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

import app.graphql2.EpisodeCommentListQuery

internal data class TrackerParams(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
) {

    /**
     * The series id is taken as it is, while the episode's databaseId is wrapped in EpisodeId.
     */
    constructor(
        data: EpisodeCommentListQuery.Data2.EpisodeNode
    ) : this(
        seriesId = data.series.databaseId,
        seriesTitle = data.series.title,
        episodeId = EpisodeId(data.databaseId),
        episodeTitle = data.title
    )
}
