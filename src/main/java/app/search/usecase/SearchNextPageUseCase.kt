/*
 * Loads the following page of a search by asking the repository again with the previous result's
 * search words and its pageCount.
 */
package app.search.usecase

import app.catalog.SeriesListModel
import app.repository3.WorkSearchRepository
import app.search.source.NextPageLoader
import discover.SeriesSearchResult
import io.reactivex.Single

class SearchNextPageUseCase(private val repository: WorkSearchRepository) : NextPageLoader {

  override fun load(next: SeriesSearchResult): Single<SeriesListModel> {
    return repository.searchWorks(next.words, next.pageCount)
  }
}
