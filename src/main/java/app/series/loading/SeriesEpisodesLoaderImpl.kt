/*
 * Turns paged episode loading into one stream: the first page is requested, then each page with
 * hasNextPage set triggers the request for the next, and every page model is emitted in order. The
 * stream completes after the first page whose hasNextPage is false, and an error from any request
 * ends it with that error.
 */
package app.series.loading

import app.catalog.SeriesEpisodesModel
import app.usecase.EpisodeLoader
import app.usecase.EpisodeObservable
import app.usecase.EpisodeSingleLoader
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

class SeriesEpisodesLoaderImpl(
  private val loadSeriesEpisodes: EpisodeSingleLoader,
  private val loadMoreSeriesEpisodes: EpisodeLoader
) : EpisodeObservable {

  /**
   * Three pages with hasNextPage true, true, false give three emissions and then completion.
   */
  override fun observeEpisodes(seriesId: SeriesId, order: RequestOrder): Observable<SeriesEpisodesModel> =
    loadSeriesEpisodes.loadEpisodes(seriesId, order)
      .flatMapObservable { episodes -> emitLoadedOrMore(seriesId, order, episodes) }

  private fun loadMoreEpisodes(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedEpisodes: SeriesEpisodesModel
  ): Observable<SeriesEpisodesModel> =
    loadMoreSeriesEpisodes.loadEpisodes(seriesId, order, loadedEpisodes)
      .flatMapObservable { episodes -> emitLoadedOrMore(seriesId, order, episodes) }

  /**
   * concat subscribes to the next request only after the loaded model has been emitted, so pages
   * arrive in order.
   */
  private fun emitLoadedThenMore(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedEpisodes: SeriesEpisodesModel
  ): Observable<SeriesEpisodesModel> =
    Observable.concat(
      Observable.just(loadedEpisodes),
      loadMoreEpisodes(
        seriesId = seriesId,
        order = order,
        loadedEpisodes = loadedEpisodes
      )
    )

  private fun emitLoadedOrMore(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedEpisodes: SeriesEpisodesModel
  ): Observable<SeriesEpisodesModel> =
    if (!loadedEpisodes.hasNextPage) Observable.just(loadedEpisodes)
    else emitLoadedThenMore(
      seriesId = seriesId,
      order = order,
      loadedEpisodes = loadedEpisodes
    )
}
