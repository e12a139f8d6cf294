/*
 * Holds the purchased-series list for a my-page screen and drives its loading through Rx use
 * cases, with results delivered on the main thread into LiveData. The first load replaces the
 * list, and so does a refresh. loadMore appends the next page, and a single loadState value keeps
 * these requests from overlapping. The saved sort-option preference is collected eagerly in
 * viewModelScope, and each value it emits starts a fresh load. A combined flow exposes that sort
 * option only while the loaded list is non-empty.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.catalog.ListedSeriesInfo
import app.catalog.SeriesListModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.navigation3.requireValue
import app.mypage.MyPageSortKey
import app.billing2.AppPreferences
import app.analytics3.SchedulerProvider
import app.usecase.LoadPurchasedSeriesUseCase
import app.usecase.SeriesUpdater
import app.viewmodel2.BaseViewModel
import app.viewmodel2.SafeMutableLiveData

internal class PurchasedSeriesListViewModel(
    private val loadPurchasedSeriesList: LoadPurchasedSeriesUseCase,
    private val loadPurchasedSeriesListMore: SeriesUpdater,
    private val schedulerProvider: SchedulerProvider,
    preferencesRepository: AppPreferences,
    private val navigator: SeriesInfoHolder,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<Nothing>() {

    /**
     * None is the idle state. loadMore starts only from None, so Loading, LoadingMore and
     * Refreshing each block paging until their handler resets the state.
     */
    enum class LoadState {
        None,
        Loading,
        LoadingMore,
        Refreshing
    }

    /**
     * Gathers every Rx subscription so that onCleared can dispose all of them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Holds the accumulated list: load and refresh replace it, and loadMore appends the next page
     * to it.
     */
    val purchasedPage = SafeMutableLiveData<SeriesListModel>()
    val loadState = SafeMutableLiveData(LoadState.None)

    // The sort option is hidden while the purchased list is empty
    val visibleSortOption: Flow<MyPageSortKey?> = combine(
        preferencesRepository.observePurchasedSeriesSortOption
            .onEach { loadPurchasedSeries() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null),
        purchasedPage.asFlow()
            .map { it.result }
            .onStart { emit(emptyList()) },
    ) { sortOption, purchasedSeriesList ->
        sortOption.takeUnless { purchasedSeriesList.isEmpty() }
    }

    fun bindNavigation(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }

    /**
     * Reloads from the first page. The sort-option flow calls it for every value it emits, so
     * changing the sort replaces the current list.
     */
    fun loadPurchasedSeries() {
        loadState.assignValue(LoadState.Loading)
        loadPurchasedSeriesList.load()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::handleLoadSuccess, ::handleLoadError)
            .addTo(disposables)
    }

    private fun handleLoadSuccess(purchasedSeriesList: SeriesListModel) {
        loadState.assignValue(LoadState.None)
        purchasedPage.assignValue(purchasedSeriesList)
    }

    /**
     * The error is dropped. Only the state goes back to None, which ends the progress state and
     * lets loadMore run again.
     */
    private fun handleLoadError(e: Throwable) {
        loadState.assignValue(LoadState.None)
    }

    fun loadMore() {
        // If no page has loaded yet, there is nothing to continue from.
        val currentPage = purchasedPage.value ?: return

        // Requiring None prevents overlapping requests. For example, while a refresh is running
        // the state is Refreshing, and reaching the end of the list starts nothing.
        if (loadState.requireValue() == LoadState.None && currentPage.hasNextPage) {
            loadState.assignValue(LoadState.LoadingMore)
            loadPurchasedSeriesListMore.updateSeries(currentPage)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::handleMoreSuccess, ::handleMoreError)
                .addTo(disposables)
        }
    }

    private fun handleMoreSuccess(purchasedSeriesList: SeriesListModel) {
        // Joins the new page onto the current list with SeriesListModel's plus operator.
        // requireValue relies on loadMore having already checked that a page exists.
        purchasedPage.assignValue(purchasedPage.requireValue() + purchasedSeriesList)
        loadState.assignValue(LoadState.None)
    }

    private fun handleMoreError(e: Throwable) {
        loadState.assignValue(LoadState.None)
    }

    fun onSeriesClicked(seriesInfo: ListedSeriesInfo) {
        navigator.bindSeriesInfo(seriesInfo)
    }

    fun onNavigateUp() {
        navigator.release()
    }

    /**
     * Runs the same load as loadPurchasedSeries but sets Refreshing, which keeps it apart from the
     * initial Loading state.
     */
    fun refresh() {
        loadState.assignValue(LoadState.Refreshing)
        loadPurchasedSeriesList.load()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::handleRefreshSuccess, ::handleRefreshError)
            .addTo(disposables)
    }

    private fun handleRefreshSuccess(purchasedSeriesList: SeriesListModel) {
        loadState.assignValue(LoadState.None)
        purchasedPage.assignValue(purchasedSeriesList)
    }

    private fun handleRefreshError(e: Throwable) {
        loadState.assignValue(LoadState.None)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing stops pending loads, so their handlers no longer write to LiveData after the
        // ViewModel is cleared.
        disposables.dispose()
    }
}
