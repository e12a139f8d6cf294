package eventproperties

import com.torritor.cyvezo.domain.model.id.EpisodeId

/**
 * What an attribution event needs to know about an episode.
 */
interface EpisodeEventProperties {
    fun episodeId(): EpisodeId
}
