package app.search.usecase

import app.catalog.SeriesListModel
import app.repository3.WorkSearchRepository
import app.search.source.NextPageLoader
import discover.SeriesSearchResult
import io.reactivex.a0_2

class SearchNextPageUseCase(private val repository: WorkSearchRepository) : NextPageLoader {

  /**
   * Repeats the search for next.words, requesting the page given by next.pageCount.
   */
  override fun load(next: SeriesSearchResult): a0_2<SeriesListModel> {
    return repository.searchPage(next.words, next.pageCount)
  }
}
