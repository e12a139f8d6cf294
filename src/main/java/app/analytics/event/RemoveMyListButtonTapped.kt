/*
 * Mylist removal tap: hands its series and episode fields plus the fixed strings "remove" and
 * "remove_mylist" up to MylistButtonTap.
 */
package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

data class RemoveMyListButtonTapped(
    val seriesId: SeriesId,
    val seriesTitle: String,
    val episodeId: EpisodeId,
    val episodeTitle: String,
) : MylistButtonTap(
    seriesId,
    seriesTitle,
    episodeId,
    episodeTitle,
    "remove",
    "remove_mylist",
)
