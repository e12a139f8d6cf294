/*
 * Answers a keyword search by passing the keyword straight to the repository's work search and
 * returning its Single unchanged.
 */
package app.search.usecase

import app.catalog.SeriesListModel
import app.repository3.WorkSearchRepository
import app.search.source.KeywordSearcher
import io.reactivex.Single

class SearchKeywordUseCase(private val repository: WorkSearchRepository) : KeywordSearcher {

  override fun search(keyword: String): Single<SeriesListModel> {
    return repository.searchWorks(keyword)
  }
}
