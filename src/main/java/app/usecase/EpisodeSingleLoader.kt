/*
 * Declares one-shot episode loading. The default loadEpisodes unwraps seriesId to its code and
 * delegates to fetchEpisodes, which implementers must supply.
 */
package app.usecase

import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Single

interface EpisodeSingleLoader {

    fun loadEpisodes(seriesId: SeriesId, order: RequestOrder): Single<SeriesEpisodesModel> {
        return fetchEpisodes(seriesId.code, order)
    }

    fun fetchEpisodes(seriesId: String, order: RequestOrder): Single<SeriesEpisodesModel>
}
