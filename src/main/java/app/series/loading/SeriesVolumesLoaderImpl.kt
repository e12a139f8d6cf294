/*
 * Merges a series' paged volumes into one Observable: the first page comes from loadSeriesVolumes,
 * and while the latest page reports hasNextPage, loadMoreSeriesVolumes is asked for the page after
 * it. Each page model is emitted as it arrives; the stream completes after a page without a next
 * page, and a failed request errors the stream.
 */
package app.series.loading

import app.catalog.SeriesVolumesModel
import app.usecase.LoadMoreSeriesVolumes
import app.usecase.LoadSeriesVolumes
import app.usecase.SeriesVolumesLoader
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

class SeriesVolumesLoaderImpl(
  private val loadSeriesVolumes: LoadSeriesVolumes,
  private val loadMoreSeriesVolumes: LoadMoreSeriesVolumes
) : SeriesVolumesLoader {
  override fun observeVolumes(seriesId: SeriesId, order: RequestOrder): Observable<SeriesVolumesModel> =
    loadSeriesVolumes.loadVolumesSingle(seriesId, order)
      .flatMapObservable { loadedVolumes -> emitLoadedOrMore(seriesId, order, loadedVolumes) }

  private fun loadMoreVolumes(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedVolumes: SeriesVolumesModel
  ): Observable<SeriesVolumesModel> =
    loadMoreSeriesVolumes.loadVolumes(seriesId, order, loadedVolumes)
      .flatMapObservable { moreVolumes -> emitLoadedOrMore(seriesId, order, moreVolumes) }

  /**
   * The loaded page is emitted before the follow-up request is subscribed, since concat waits for
   * its first source to complete.
   */
  private fun emitLoadedThenMore(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedVolumes: SeriesVolumesModel
  ): Observable<SeriesVolumesModel> =
    Observable.concat(
      Observable.just(loadedVolumes),
      loadMoreVolumes(
        seriesId = seriesId,
        order = order,
        loadedVolumes = loadedVolumes
      )
    )

  /**
   * A first page with hasNextPage false is emitted alone and completes without any load-more call.
   */
  private fun emitLoadedOrMore(
    seriesId: SeriesId,
    order: RequestOrder,
    loadedVolumes: SeriesVolumesModel
  ): Observable<SeriesVolumesModel> =
    if (!loadedVolumes.hasNextPage) Observable.just(loadedVolumes)
    else emitLoadedThenMore(
      seriesId = seriesId,
      order = order,
      loadedVolumes = loadedVolumes
    )
}
