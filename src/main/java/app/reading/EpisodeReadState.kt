/*
 * Defines a read-state contract that pairs an episode id with its read status.
 */
package app.reading

import com.torritor.cyvezo.domain.model.id.EpisodeId

interface EpisodeReadState {
    val episodeId: EpisodeId
    val readStatus: ReadStatus

    data class StatusFlags(val isUnread: Boolean, val hasRead: Boolean)
}
