/*
 * Drives a purchased-episodes screen. It subscribes to purchase updates, read-episode updates and
 * a recursive series episode load on the io scheduler, then hands each result to the attached view
 * on the ui scheduler. After each result it sets the view's empty state from the view's item
 * count. Every view call is null-safe, so nothing is shown until setView runs or after onCleared.
 * Subscriptions are added to disposables, and navigation actions pass ids on to the navigator.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.readableproducts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import bj.a_2
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import scheduler.SchedulerProvider
import information.InformationListView
import presenter.PremiumTopPresenter
import tracking.EventTracker
import tracking.FilterEvent
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import purchasedepisodes.PurchasedEpisodeListView
import purchasedepisodes.PurchasedEpisodeNavigator
import filter.PurchasedSeriesFilter
import disposable.addTo
import purchase.ObservePurchaseUseCase
import series.LoadSeriesEpisodesRecursively
import episode.Episode
import episode.EpisodeListResult

class PurchasedEpisodeListViewModel(
    private val loadSeriesEpisodesRecursively: LoadSeriesEpisodesRecursively,
    private val observePurchase: ObservePurchaseUseCase,
    private val observeReadEpisodes: InformationListView,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: PurchasedEpisodeNavigator,
    private val eventTracker: EventTracker
) : ViewModel(), PremiumTopPresenter {

    private val disposables = a_2()
    /**
     * Every use goes through ?., so callbacks that arrive before setView or after onCleared do
     * nothing.
     */
    private var view: PurchasedEpisodeListView? = null

    override fun setView(view: PurchasedEpisodeListView) {
        this.view = view
    }

    fun openPurchase(product: Product, purchasedType: PurchasedType) {
        navigator.openPurchase(product.id, purchasedType)
    }

    override fun onFilterSelected(purchasedSeriesFilter: PurchasedSeriesFilter) {
        view?.showFilter(purchasedSeriesFilter)

        // Only the show-all choice sends a tracking event; other filters just update the view.
        if (purchasedSeriesFilter == PurchasedSeriesFilter.SHOW_ALL) {
            eventTracker.track(FilterEvent.SHOW_ALL)
        }

        // Recomputes the empty view for the new filter, e.g. a filter that leaves 0 items shows
        // it.
        refreshLoadingVisibility()
    }

    override fun loadPurchasedEpisodes(seriesId: SeriesId, purchasedSeriesFilter: PurchasedSeriesFilter) {
        observePurchase.execute()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ item ->
                view?.showPurchaseItem(item)
                hideLoadingIfNotEmpty()
            }, {
            })
            .addTo(disposables)

        // skip(1) drops the first emitted value, so the view only receives later changes.
        observeReadEpisodes.execute(seriesId)
            .skip(1)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ items ->
                view?.showEpisodes(items)
            }, {
            })
            .addTo(disposables)

        // Loading is shown before subscribing, and doOnSubscribe applies the filter once the load
        // starts.
        view?.showState(EpisodeListResult.loading())
        view?.showLoading()
        loadSeriesEpisodesRecursively.execute(seriesId, RequestOrder.Default)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                view?.showFilter(purchasedSeriesFilter)
            }
            .subscribe({ result ->
                view?.showResult(result)
                hideLoadingIfNotEmpty()
            }, {
                // Error and completion both hide the spinner and recompute the empty view, so a
                // failed load with 0 items still shows the empty view.
                view?.hideLoading()
                refreshLoadingVisibility()
            }, {
                view?.hideLoading()
                refreshLoadingVisibility()
            })
            .addTo(disposables)
    }

    /**
     * The view is detached after d() runs, so any late callback finds null.
     */
    override fun onCleared() {
        disposables.d()
        view = null
    }

    /**
     * Unlike loadPurchasedEpisodes, this leaves the loading spinner alone; doFinally stops the
     * refresh indicator on success, error or disposal.
     */
    override fun refreshEpisodes(seriesId: SeriesId) {
        loadSeriesEpisodesRecursively.execute(seriesId, RequestOrder.Default)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe {
                view?.showState(EpisodeListResult.loading())
            }
            .doFinally {
                view?.stopRefreshing()
            }
            .subscribe({ result ->
                view?.showResult(result)
                hideLoadingIfNotEmpty()
            }, {
            }, {
                // The empty view is recomputed only on completion; an error leaves it unchanged.
                refreshLoadingVisibility()
            })
            .addTo(disposables)
    }

    fun openEpisode(episode: Episode) {
        navigator.openEpisode(episode.id)
    }

    fun purchaseEpisode(episode: Episode) {
        // Single episodes always use PurchasedType.Other, while openPurchase takes the type from
        // its caller.
        navigator.openPurchase(
            episode.productId,
            PurchasedType.Other
        )
    }

    fun bindLifecycle(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bindLifecycle(lifecycle, navController)
    }

    private fun hideLoadingIfNotEmpty() {
        // This can only hide the empty view; with a null view or a count of 0 nothing changes, and
        // showing it is left to refreshLoadingVisibility.
        if ((view?.getCount() ?: 0) > 0) {
            view?.setEmptyVisible(false)
        }
    }

    /**
     * Unlike hideLoadingIfNotEmpty, this can also show the empty view, but it does nothing when no
     * view is attached.
     */
    private fun refreshLoadingVisibility() {
        // the empty view is shown only when there is nothing to list
        view?.getCount()?.let { count ->
            view?.setEmptyVisible(count == 0)
        }
    }
}
