/*
 * Records a tap that adds an episode to the my-list, passing action "add" and label "add_mylist"
 * to the shared base.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class AddMyListButtonTapped(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
) : MylistButtonTap(seriesId, seriesTitle, episodeId, episodeTitle, "add", "add_mylist")
