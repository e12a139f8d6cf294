/*
 * Turns an episode's read status, found in a list of read states, into unread and read flags.
 */
package app.reading

import com.torritor.cyvezo.domain.model.id.EpisodeId

/**
 * The first match wins. UNDEFINED means unread, READING sets both flags false, and an episode not
 * in the list counts as unread.
 */
fun List<EpisodeReadState>.findStatusFlags(episodeId: EpisodeId): EpisodeReadState.StatusFlags =
    firstOrNull { state -> state.episodeId == episodeId }
        ?.let { state -> EpisodeReadState.StatusFlags(state.readStatus == ReadStatus.UNDEFINED, state.readStatus == ReadStatus.READ) }
        ?: EpisodeReadState.StatusFlags(true, false)
