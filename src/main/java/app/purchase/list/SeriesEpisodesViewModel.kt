/*
 * Presents one series' episode list to an attached PurchasedEpisodeListView and routes navigation
 * through PurchaseNavigator. loadEpisodes starts three Rx streams: purchases, read history and the
 * episode load. Each is subscribed on the io scheduler, delivered on the main thread and held in
 * one CompositeDisposable until detach clears it. The view is nullable and reached only by safe
 * calls, so results that arrive with no view attached do nothing. Empty-state visibility is always
 * derived from the view's episode count: data callbacks may only hide it, while completion, load
 * errors and filter changes recompute it both ways.
 */
package app.purchase.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics.event.EventListener
import app.analytics.event.ReadableProductsNotPurchasedSortTap
import app.analytics3.SchedulerProvider
import app.catalog.EpisodeDetailModel
import app.catalog.SeriesEpisodesModel
import app.download.read.SeriesRepository
import app.mvp.Presenter
import app.purchase3.VisibilityFilter
import app.reading.ReadEpisode
import io.reactivex.rxkotlin.addTo
import app.usecase.EpisodeObservable
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.disposables.CompositeDisposable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import product.ProductInfo

class SeriesEpisodesViewModel constructor(
    private val loadSeriesEpisodesRecursively: EpisodeObservable,
    private val observePurchase: PurchaseStream,
    private val observeReadEpisodes: SeriesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: PurchaseNavigator,
    private val eventTracker: EventListener
) : ViewModel(), Presenter<PurchasedEpisodeListView> {

    companion object {
        /**
         * Passed to skip, so the first value from findSeriesList is dropped and only later
         * read-history emissions reach showHistories.
         */
        private const val requiredFinishedPageCount = 1L
    }

    private var view: PurchasedEpisodeListView? = null
    /**
     * Holds every subscription from loadEpisodes and refreshEpisodes; calling either again before
     * detach adds subscriptions beside the existing ones rather than replacing them.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun attach(view: PurchasedEpisodeListView) {
        this.view = view
    }

    fun observeNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    override fun detach() {
        // Cleared, not disposed: a view made again (after Back) loads through the same container.
        disposables.clear()
        view = null
    }

    /**
     * The filter can change how many rows are visible, so the empty state is recomputed
     * afterwards; the analytics event is sent only for SHOW_ALL.
     */
    fun setPurchasedFilter(purchasedSeriesFilter: VisibilityFilter) {
        view?.applyFilter(purchasedSeriesFilter)

        if (purchasedSeriesFilter == VisibilityFilter.SHOW_ALL) {
            this.eventTracker.onEvent(ReadableProductsNotPurchasedSortTap)
        }

        updateEmptyState()
    }

    fun purchaseProduct(product: Product, purchasedType: PurchasedType) {
        navigator.purchase(product.id, purchasedType)
    }

    fun openEpisode(episode: EpisodeDetailModel) {
        navigator.purchase(episode.episodeIdValue, PurchasedType.Other)
    }

    fun purchaseEpisode(episode: EpisodeDetailModel) {
        navigator.openProduct(episode.toProduct())
    }

    /**
     * Order matters here: the list is reset to an empty model and loading is shown before the
     * episode load starts, and doOnSubscribe applies the filter when subscribe is called, before
     * any episode arrives.
     */
    fun loadEpisodes(seriesId: SeriesId, purchasedSeriesFilter: VisibilityFilter) {
        observePurchase.observePurchases()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                        this::handlePurchaseResult,
                        this::logPurchaseError
                )
                .addTo(disposables)

        observeReadEpisodes.findSeriesList(seriesId)
                .skip(requiredFinishedPageCount)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                    this::handleReadEpisodes,
                    this::logReadEpisodesError
                )
                .addTo(disposables)

        view?.showEpisodes(SeriesEpisodesModel.empty())
        view?.showLoading()

        loadSeriesEpisodesRecursively.observeEpisodes(seriesId, RequestOrder.defaultOrder)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { applyPurchasedFilter(purchasedSeriesFilter) }
                .subscribe(
                        this::handleEpisodesResult,
                        this::logLoadEpisodesError,
                        this::onLoadEpisodesComplete
                )
                .addTo(disposables)
    }

    /**
     * Unlike loadEpisodes, this empties the list in doOnSubscribe and shows no loading indicator;
     * doFinally stops the refresh indicator after completion, error or disposal, but the empty
     * state is recomputed only on completion.
     */
    fun refreshEpisodes(seriesId: SeriesId) {
        loadSeriesEpisodesRecursively.observeEpisodes(seriesId, RequestOrder.defaultOrder)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { showEmptyEpisodes() }
                .doFinally { stopRefreshingView() }
                .subscribe(
                        this::handleRefreshedEpisodes,
                        this::logEpisodesError,
                        this::updateEmptyState
                )
                .addTo(disposables)
    }

    private fun handlePurchaseResult(products: ProductInfo) {
        view?.showPurchaseResult(products)

        hideEmptyState()
    }

    private fun logPurchaseError(throwable: Throwable) {
    }

    private fun handleEpisodesResult(episodes: SeriesEpisodesModel) {
        view?.removeEpisodes(episodes)

        hideEmptyState()
    }

    /**
     * A failed load ends like a completed one, so a first load that fails with no rows leaves the
     * empty state shown.
     */
    private fun logLoadEpisodesError(throwable: Throwable) {
        view?.hideLoading()

        updateEmptyState()
    }

    private fun onLoadEpisodesComplete() {
        view?.hideLoading()

        updateEmptyState()
    }

    private fun handleRefreshedEpisodes(episodes: SeriesEpisodesModel) {
        view?.removeEpisodes(episodes)

        hideEmptyState()
    }

    private fun logEpisodesError(throwable: Throwable) {
    }

    /**
     * Only hides: with 3 rows it calls setEmptyVisible(false), and with 0 rows it does nothing, so
     * an in-progress load never shows the empty view early.
     */
    private fun hideEmptyState() {
        if ((view?.getEpisodeCount() ?: 0) > 0) {
            view?.setEmptyVisible(false)
        }
    }

    private fun handleReadEpisodes(episodes: List<ReadEpisode>) {
        view?.showHistories(episodes)
    }

    private fun logReadEpisodesError(throwable: Throwable) {
    }

    private fun applyPurchasedFilter(filter: VisibilityFilter) {
        view?.applyFilter(filter)
    }

    private fun showEmptyEpisodes() {
        view?.showEpisodes(SeriesEpisodesModel.empty())
    }

    private fun stopRefreshingView() {
        view?.stopRefreshing()
    }

    /**
     * With no attached view nothing changes; otherwise the empty view is visible exactly when the
     * count is 0, so 0 gives true and 5 gives false.
     */
    private fun updateEmptyState() {
        val episodeCount = view?.getEpisodeCount() ?: return
        view?.setEmptyVisible(episodeCount == 0)
    }
}
