package events

import com.torritor.cyvezo.domain.model.id.EpisodeId

/** Posted on the RxBus when the first page of an episode is shown. */
data class EpisodeReadEvent(val episodeId: EpisodeId)
