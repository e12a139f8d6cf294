/*
 * Holds one page of episodes, a flag for whether another page follows, and an optional ticket.
 */
package app.data.model

import app.purchase3.Ticket

data class ResponseSeriesEpisodesEntity(
    val episodes: List<EpisodeDetailEntity>,
    val hasNextPage: Boolean,
    val ticket: Ticket?,
)
