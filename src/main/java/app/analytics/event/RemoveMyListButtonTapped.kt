package app.analytics.event

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

/**
 * A data class needs constructor properties, so these override the base ones and pass the same
 * values up.
 */
data class RemoveMyListButtonTapped(
    override val seriesId: SeriesId,
    override val seriesTitle: String,
    override val episodeId: EpisodeId,
    override val episodeTitle: String,
) : MylistButtonTap(
    seriesId,
    seriesTitle,
    episodeId,
    episodeTitle,
    "remove",
    "remove_mylist",
)
