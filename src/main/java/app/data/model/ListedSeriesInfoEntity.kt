/*
 * Pairs a series with its author, optional ticket and new-episode publication status.
 */
package app.data.model

import app.purchase3.Ticket

data class ListedSeriesInfoEntity(
    val author: AuthorEntity,
    val hasNewEpisode: Boolean,
    val newEpisodePublishedAt: String?,
    val ticket: Ticket?,
    val series: SeriesEntity,
)
