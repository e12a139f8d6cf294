/*
 * Runs series searches through RxJava use cases on the io scheduler, delivers results on main and
 * publishes them as SearchUiState through a StateFlow. search replaces the stored result and
 * loadNextPage appends to it, so paging continues from whatever the last search stored. Errors
 * from both streams are swallowed, which leaves the state unchanged.
 */
package com.torritor.cyvezo.presentation.discover

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.SearchResult
import presenter.PremiumTopPresenter
import scheduler.SchedulerProvider
import search.SearchContract
import search.SearchUiState
import searchusecase.SeriesSearchNextUseCase
import searchusecase.SeriesSearchUseCase
import series.ListedSeriesInfoModel
import tracking.ScreenName
import tracking.ScreenTracker

class SearchViewModel(
    private val seriesSearchUseCase: SeriesSearchUseCase,
    private val seriesSearchNextUseCase: SeriesSearchNextUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val screenTracker: ScreenTracker,
) : ViewModel(), PremiumTopPresenter {
   /**
    * Nullable so that detachView can drop the reference, and every call through it is a no-op
    * until attach runs again.
    */
   private var view: SearchContract? = null

   private val mutableState = MutableStateFlow(SearchUiState())

   val state: StateFlow<SearchUiState> = mutableState.asStateFlow()

   /**
    * Discards search errors; the loading indicator is still hidden by doFinally.
    */
   private object SearchErrorIgnorer : (Throwable) -> Unit {
      override fun invoke(e: Throwable) = Unit
   }

   private object ResultErrorIgnorer : (Throwable) -> Unit {
      override fun invoke(e: Throwable) = Unit
   }

   fun attach(view: SearchContract) {
      this.view = view
   }

   override fun detachView() {
      view = null
   }


   /**
    * An empty item list stores an empty SearchResult, so an earlier result is cleared rather than
    * kept. Only a non-empty result is tracked as a result screen view.
    */
   fun search(words: String) {
      seriesSearchUseCase.execute(words)
         .subscribeOn(schedulerProvider.io())
         .observeOn(schedulerProvider.main())
         .doOnSubscribe { view?.showLoading() }
         .doFinally { view?.hideLoading() }
         .subscribe({ result ->
            if (result.items.isEmpty()) {
               // 検索結果無し
               mutableState.value = mutableState.value.copy(SearchResult(), false)
            } else {
               // 検索結果有り
               mutableState.value = mutableState.value.copy(SearchResult(words, result), false)
               screenTracker.track(ScreenName.SEARCH_RESULT)
            }
         }, SearchErrorIgnorer)
   }

   /**
    * Continues from the result currently in state and appends the new items; an empty page or an
    * error leaves the state as is. Returns the subscription's Disposable and shows no loading
    * indicator.
    */
   fun loadNextPage() = seriesSearchNextUseCase.execute(
      mutableState.value.result
   )
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.main())
      // 成功時のみ
      .subscribe({ result ->
         if (result.items.isNotEmpty()) {
            mutableState.value = mutableState.value.copy(
               mutableState.value.result.copy(
                  items = mutableState.value.result.items + result
               ),
               false
            )
         }
      }, ResultErrorIgnorer)

   fun showResult(result: ListedSeriesInfoModel) {
      view?.showResult(result)
   }
}
