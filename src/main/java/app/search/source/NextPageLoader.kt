/*
 * Loads the series list that follows a given search result, emitted once.
 */
package app.search.source

import app.catalog.SeriesListModel
import discover.SeriesSearchResult
import io.reactivex.Single

/**
 * 次ページを読み込む
 */
interface NextPageLoader {

  fun load(next: SeriesSearchResult): Single<SeriesListModel>

}
