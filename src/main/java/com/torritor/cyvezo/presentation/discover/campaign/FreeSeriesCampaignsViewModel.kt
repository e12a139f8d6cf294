/*
 * Loads a free-series campaign list, pages further entries onto it and exposes the list through a
 * nullable StateFlow that stays null until the first load succeeds. Initial and retry loads
 * replace the state, while loadNextCampaigns appends items and takes hasNextPage from the newest
 * page. The paging offset and next-page flag are separate fields that change only when the caller
 * passes a list to updateCampaignMeta, so that call must follow each state update for paging to
 * continue from the right place. Failures are routed to the attached view by exception type, and
 * series taps navigate through CampaignNavigator.
 */
package com.torritor.cyvezo.presentation.discover.campaign

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import campaignui.CampaignNavigator
import campaignui.FreeSeriesCampaignsView
import campaignusecase.LoadFreeSeriesCampaignsUseCase
import campaignusecase.LoadMoreFreeSeriesCampaignsUseCase
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.exception.ApiException
import com.torritor.cyvezo.domain.model.id.AuthorId
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import model.CampaignList
import model.CampaignSeries
import presenter.PremiumTopPresenter
import scheduler.SchedulerProvider
import tracking.CampaignSeriesClickEvent
import tracking.EventTracker

class FreeSeriesCampaignsViewModel(
   private val schedulerProvider: SchedulerProvider,
   private val loadFreeSeriesCampaigns: LoadFreeSeriesCampaignsUseCase,
   private val loadMoreFreeSeriesCampaigns: LoadMoreFreeSeriesCampaignsUseCase,
   private val eventTracker: EventTracker,
   private val navigator: CampaignNavigator
) : ViewModel(), PremiumTopPresenter {
   private var view: FreeSeriesCampaignsView? = null

   private val mutableState = MutableStateFlow<CampaignList?>(null)
   /**
    * Offset for the next page: after updateCampaignMeta receives a 20-item list, loadNextCampaigns
    * asks for entries starting at 20.
    */
   private var loadedCount = 0
   private var hasNextPage = false

   val state: StateFlow<CampaignList?> = mutableState.asStateFlow()

   /**
    * Reports the flag set by updateCampaignMeta, not the hasNextPage stored in the state.
    */
   val isHasNextPage: Boolean get() = hasNextPage

   private object NoOpOnSubscribe : () -> Unit {
      override fun invoke() {}
   }

   private object NoOpOnFinally : () -> Unit {
      override fun invoke() {}
   }


   fun attach(view: FreeSeriesCampaignsView) {
      this.view = view
   }

   override fun detachView() {
      view = null
   }

   fun loadCampaignWithIndicator(id: CampaignId) {
      loadCampaign(
         id = id,
         onSubscribe = { view?.showLoading() },
         onFinally = { view?.hideLoading() },
      )
   }

   /**
    * Hides the loading indicator when the load finishes but does not show it on subscribe.
    */
   fun retryCampaign(id: CampaignId) {
      loadCampaign(
         id = id,
         onFinally = { view?.hideLoading() },
      )
   }

   /**
    * The hooks default to no-op objects, so callers pass only the callbacks they need.
    */
   private fun loadCampaign(
      id: CampaignId,
      onSubscribe: () -> Unit = NoOpOnSubscribe,
      onFinally: () -> Unit = NoOpOnFinally,
   ) {
      loadFreeSeriesCampaigns.execute(id)
         .subscribeOn(schedulerProvider.io())
         .observeOn(schedulerProvider.main())
         .doOnSubscribe { onSubscribe() }
         .doFinally { onFinally() }
         .subscribe({ campaign ->
            mutableState.value = campaign
         }, { throwable ->
            handleError(throwable)
         })
   }

   fun loadNextCampaigns(id: CampaignId) = loadMoreFreeSeriesCampaigns.execute(id, loadedCount)
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.main())
      .subscribe({ campaign ->
         val currentValue = mutableState.value ?: return@subscribe
         mutableState.value = currentValue.copy(
            items = currentValue.items + campaign.items,
            hasNextPage = campaign.hasNextPage
         )
      }, { throwable ->
         handleError(throwable)
      })

   /**
    * Navigates and records the click only when both the author and its id are non-null; otherwise
    * the tap does nothing.
    */
   fun openSeries(campaignSeries: CampaignSeries, campaignTitle: String) {
      // Authorが存在しない場合にエラーとして遷移しない
      val model = campaignSeries.author
      if (model != null) {
         val authorId = model.id
         if (authorId != null) {
            navigator.openAuthor(campaignSeries.seriesId, AuthorId(authorId))
            eventTracker
               .track(CampaignSeriesClickEvent(campaignSeries.seriesId, campaignSeries.seriesTitle, campaignTitle))
         }
      }
   }

   fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) =
      navigator.bind(lifecycle = lifecycle, navController = navController)

   fun updateCampaignMeta(campaign: CampaignList) {
      this.loadedCount = campaign.items.size
      this.hasNextPage = campaign.hasNextPage
   }

   private fun handleError(e: Throwable) {
      // Anything that is neither an IOException nor an ApiException is shown as an unknown error.
      when (e) {
         is IOException -> view?.showNetworkError()
         is ApiException -> view?.showApiError(e)
         else -> view?.showUnknownError()
      }
   }
}
