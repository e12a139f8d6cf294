/*
 * Pairs a series with its author, ticket and new-episode state to form one entry in a catalog
 * list.
 */
package app.catalog

import app.purchase3.Ticket
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.SeriesId

data class ListedSeriesInfo(
    val author: AuthorModel,
    private val hasNewEpisode: Boolean,
    private val newEpisodePublishedAt: String?,
    val ticket: Ticket?,
    val series: SeriesModel
) {
    /**
     * Stored once at construction, rather than read through a getter.
     */
    val seriesId: SeriesId = series.id.let(::SeriesId)
    val title: String = series.title
}
