package price

import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import eventproperties.EpisodeEventProperties

/**
 * The ids an episode's view events are reported with.
 */
data class PriceInfo(
    val episodeId: EpisodeId,
    val seriesId: SeriesId,
    val authorId: AuthorId,
) : EpisodeEventProperties {
    override fun episodeId(): EpisodeId = episodeId
}
