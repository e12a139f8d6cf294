/*
 * Declares episode loading in which implementers supply fetchEpisodes with a plain string id. The
 * default loadEpisodes passes seriesId.code and the already loaded episodes through unchanged.
 */
package app.usecase

import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface EpisodeLoader {

    fun loadEpisodes(seriesId: SeriesId, order: RequestOrder, loadedEpisodes: SeriesEpisodesModel): Single<SeriesEpisodesModel> {
        return fetchEpisodes(seriesId.code, order, loadedEpisodes)
    }

    fun fetchEpisodes(seriesId: String, order: RequestOrder, loadedEpisodes: SeriesEpisodesModel): Single<SeriesEpisodesModel>
}
