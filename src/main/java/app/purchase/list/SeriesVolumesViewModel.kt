/*
 * Presents one series' volume list to an attached VolumeListView. loadVolumes subscribes to
 * purchases, read history and the volume load on the io scheduler and delivers them on the main
 * thread. All three are kept in one CompositeDisposable that detach clears. Navigation goes
 * through PurchaseActionHandler once observeNavigation has bound it. Data callbacks only ever hide
 * the empty state, while completion, load errors and filter changes recompute it from
 * getItemCount.
 */
package app.purchase.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics3.SchedulerProvider
import app.catalog.SeriesVolumesModel
import app.catalog.VolumeDetail
import app.download.read.SeriesMagazineRepository
import app.mvp.Presenter
import app.purchase3.VisibilityFilter
import app.reading.ReadVolume
import app.di.applyTo
import app.usecase.VolumeObservable
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.disposables.CompositeDisposable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import product.ProductInfo

class SeriesVolumesViewModel constructor(
    private val loadSeriesVolumesRecursively: VolumeObservable,
    private val observePurchase: PurchaseStream,
    private val observeReadVolumes: SeriesMagazineRepository,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: PurchaseActionHandler
) : ViewModel(), Presenter<VolumeListView> {

    /**
     * Null between detach and the next attach; each callback reaches it with safe calls, so late
     * results are ignored.
     */
    private var view: VolumeListView? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun observeNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    override fun attach(view: VolumeListView) {
        this.view = view
    }

    override fun detach() {
        // Clearing first stops callbacks; a view made again (after Back) loads anew.
        disposables.clear()
        view = null
    }

    /**
     * Recomputes the empty state after applying the filter, since filtering can change the number
     * of visible items.
     */
    fun setVolumeFilter(purchasedSeriesFilter: VisibilityFilter) {
        view?.setFilter(purchasedSeriesFilter)

        updateEmptyState()
    }

    fun purchaseProduct(product: Product) {
        navigator.handleProductId(product.id)
    }

    fun openVolume(volume: VolumeDetail) {
        navigator.handleVolume(volume.volumeId)
    }

    fun purchaseVolume(volume: VolumeDetail) {
        navigator.handleProduct(volume.toProduct())
    }

    /**
     * The list is cleared and loading is shown before the volume load is subscribed; doOnSubscribe
     * sets the filter at subscribe time, before the first volumes arrive, and either completion or
     * error hides loading.
     */
    fun loadVolumes(seriesId: SeriesId, purchasedSeriesFilter: VisibilityFilter) {
        observePurchase.observePurchases()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(
                        this::handlePurchaseResult,
                        this::logPurchaseError
                )
                .applyTo(disposables)

        // skip(1) drops the first value from findMagazines, so only later read-history lists go to
        // showReadVolumes.
        observeReadVolumes.findMagazines(seriesId)
                .skip(requiredFinishedPageCount)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(this::handleReadVolumes, this::logReadVolumesError)
                .applyTo(disposables)

        view?.clearVolumes(SeriesVolumesModel.empty())
        view?.showLoading()

        loadSeriesVolumesRecursively.observeVolumes(seriesId, RequestOrder.defaultOrder)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSubscribe { view?.setFilter(purchasedSeriesFilter) }
                .subscribe(this::handleVolumesLoaded, this::logLoadVolumesError, this::onLoadVolumesComplete)
                .applyTo(disposables)
    }

    /**
     * The list is cleared synchronously here, before subscribing; doFinally hides the refresh
     * indicator whatever the outcome, while a refresh error leaves the empty state as it was.
     */
    fun refreshVolumes(seriesId: SeriesId) {
        // Clear previous volumes
        view?.clearVolumes(SeriesVolumesModel.empty())

        loadSeriesVolumesRecursively.observeVolumes(seriesId, RequestOrder.defaultOrder)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doFinally { onRefreshFinished() }
                .subscribe(this::handleRefreshedVolumes, this::logVolumeError, this::updateEmptyState)
                .applyTo(disposables)
    }

    fun readVolume(volume: VolumeDetail) {
        navigator.handleProductId(volume.volumeId)
    }

    private fun handlePurchaseResult(products: ProductInfo) {
        view?.showPurchaseResult(products)

        resetVolumesIfNeeded()
    }

    private fun logPurchaseError(error: Throwable) {
    }

    private fun handleVolumesLoaded(volumes: SeriesVolumesModel) {
        view?.showVolumes(volumes)

        resetVolumesIfNeeded()
    }

    private fun logLoadVolumesError(error: Throwable) {
        view?.hideLoading()

        updateEmptyState()
    }

    private fun onLoadVolumesComplete() {
        view?.hideLoading()

        updateEmptyState()
    }

    private fun handleReadVolumes(readVolumes: List<ReadVolume>) {
        view?.showReadVolumes(readVolumes)
    }

    private fun logReadVolumesError(error: Throwable) {
    }

    private fun handleRefreshedVolumes(volumes: SeriesVolumesModel) {
        view?.showVolumes(volumes)

        resetVolumesIfNeeded()
    }

    private fun logVolumeError(error: Throwable) {
    }

    private fun onRefreshFinished() {
        view?.hideRefreshIndicator()
    }

    /**
     * Only hides the empty state: 2 items give setEmptyStateVisible(false), and 0 items change
     * nothing.
     */
    private fun resetVolumesIfNeeded() {
        if ((view?.getItemCount() ?: 0) > 0) {
            view?.setEmptyStateVisible(false)
        }
    }

    /**
     * Returns early when no view is attached; otherwise the empty state shows only at 0 items.
     */
    private fun updateEmptyState() {
        val itemCount = view?.getItemCount() ?: return

        view?.setEmptyStateVisible(itemCount == 0)
    }

    companion object {
        /**
         * Number of leading findMagazines emissions that skip drops in loadVolumes.
         */
        private const val requiredFinishedPageCount = 1L
    }
}
