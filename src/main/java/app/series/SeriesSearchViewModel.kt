/*
 * Runs series keyword searches and next-page loads on the io scheduler and publishes their outcome
 * as SearchState through stateFlow, observed on the main thread. search replaces the results and
 * toggles isLoading, while loadNextPage appends a page to the current results and so relies on an
 * earlier search. Errors from both are swallowed. Separately, an attached SeriesSearchView
 * receives selected items through dispatchResult.
 */
package app.series

import androidx.lifecycle.ViewModel
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics3.SchedulerProvider
import app.catalog.ListedSeriesInfo
import app.catalog.SeriesListModel
import app.mvp.Presenter
import app.search.source.KeywordSearcher
import app.search.source.NextPageLoader
import discover.SeriesSearchResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SeriesSearchViewModel(
    private val seriesSearchUseCase: KeywordSearcher,
    private val seriesSearchNextUseCase: NextPageLoader,
    private val schedulerProvider: SchedulerProvider,
    private val screenTracker: ScreenTracker,
) : ViewModel(), Presenter<SeriesSearchView> {

    /**
     * Null while detached, so dispatchResult does nothing between detach and the next attach.
     */
    private var view: SeriesSearchView? = null

    private val state = MutableStateFlow(SearchState())
    val stateFlow: StateFlow<SearchState> = state.asStateFlow()

    /**
     * Holds only search subscriptions, which are disposed in onCleared.
     */
    private val disposables = CompositeDisposable()

    fun search(words: String) {
        // isLoading is set on subscribe and cleared in doFinally, which runs after success, error
        // or disposal, so the flag does not stay true once the search ends.
        val disposable = seriesSearchUseCase.search(words)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { setLoadingStarted() }
            .doFinally { clearLoadingState() }
            .subscribe(
                { result -> onSearchResult(words, result) },
                { error -> ignoreSearchError(error) },
            )
        disposables.add(disposable)
    }

    private fun setLoadingStarted() {
        state.value = state.value.copy(isLoading = true)
    }

    private fun clearLoadingState() {
        state.value = state.value.copy(isLoading = false)
    }

    private fun onSearchResult(words: String, result: SeriesListModel) {
        // An empty result clears earlier results but still marks the first search as done; the
        // screen is tracked only for non-empty results.
        if (result.result.isEmpty()) {
            state.value = state.value.copy(
                seriesSearchResult = SeriesSearchResult(),
                isFirstSearch = false,
            )
        } else {
            state.value = state.value.copy(
                seriesSearchResult = SeriesSearchResult(words, result),
                isFirstSearch = false,
            )
            screenTracker.trackScreen(ScreenRoute.SearchResultRoute)
        }
    }

    private fun ignoreSearchError(error: Throwable) {
        // no-op
    }

    /**
     * The returned Disposable is not added to disposables, so the caller must dispose it. The
     * request uses whatever results are in state at call time.
     */
    fun loadNextPage(): Disposable {
        return seriesSearchNextUseCase.load(state.value.seriesSearchResult)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                { seriesList -> appendSearchResults(seriesList) },
                { error -> ignoreNextError(error) }
            )
    }

    private fun appendSearchResults(seriesList: SeriesListModel) {
        // Empty pages are dropped. Otherwise the page is appended: with two pages already held, a
        // non-empty page makes three.
        if (seriesList.result.isNotEmpty()) {
            val updated = state.value.seriesSearchResult.pages + seriesList
            state.value = state.value.copy(
                seriesSearchResult = state.value.seriesSearchResult.copy(pages = updated),
                isFirstSearch = false,
            )
        }
    }

    private fun ignoreNextError(error: Throwable) {
        // no-op
    }

    fun dispatchResult(result: ListedSeriesInfo) {
        view?.showResult(result)
    }

    override fun attach(view: SeriesSearchView) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
