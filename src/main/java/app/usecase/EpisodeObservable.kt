/*
 * Declares a stream of episode models for a series in a given request order.
 */
package app.usecase

import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

interface EpisodeObservable {

    fun observeEpisodes(seriesId: SeriesId, order: RequestOrder): Observable<SeriesEpisodesModel>
}
