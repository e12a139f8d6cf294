/*
 * Holds one page of episodes with its paging flag and ticket. Each method returns a copy in which
 * only the episodes list is changed, so hasNextPage and ticket pass through untouched.
 */
package app.catalog

import app.purchase3.Ticket
import app.purchase3.VisibilityFilter
import app.reading.ReadEpisode
import com.torritor.cyvezo.domain.model.id.EpisodeId
import product.ProductInfo

data class SeriesEpisodesModel(
        val episodes: List<EpisodeDetailModel>,
        val hasNextPage: Boolean,
        val ticket: Ticket?
) {

    companion object {
        /**
         * This is one shared instance, so every call to empty() returns the same object.
         */
        private val EMPTY = SeriesEpisodesModel(emptyList(), false, null)

        fun empty() = EMPTY
    }

    fun filterPurchased(purchasedSeriesFilter: VisibilityFilter): SeriesEpisodesModel {
        // Invisible episodes are removed but hasNextPage stays the same, so a filtered page can
        // shrink to nothing while more pages remain.
        return this.copy(
                episodes = episodes.filter(purchasedSeriesFilter::isEpisodeVisible)
        )
    }

    fun applyPurchaseResult(purchaseResult: ProductInfo): SeriesEpisodesModel {
        // Every episode receives the same ProductInfo, and each episode decides for itself whether
        // the result applies to it.
        return this.copy(
                episodes = episodes.map { episode -> episode.applyPurchaseResult(purchaseResult) }
        )
    }

    fun withTargetEpisode(targetEpisodeId: EpisodeId?, gettablePoint: Int?): SeriesEpisodesModel {
        return copy(
                episodes = episodes.map { it.withKandokuGettablePoint(targetEpisodeId, gettablePoint) }
        )
    }

    fun markEpisodesRead(readEpisodes: List<ReadEpisode>): SeriesEpisodesModel {
        return this.copy(
                episodes = episodes.map { episode -> episode.withReadHistories(readEpisodes) }
        )
    }

}
