/*
 * Drives a purchased-volume list screen by holding an attached view, loading its volumes, and
 * passing user actions to the navigator. It subscribes to purchase information, read-volume
 * changes and a series volume loader, doing the work on the io scheduler and delivering results on
 * main. Updates reach the screen only through the nullable view field, so attachView has to run
 * before loadVolumes or refreshVolumes. After each render, the empty message is checked against
 * the view's item count. detachView ends the subscriptions collected in disposables and then drops
 * the view.
 */
package jp.co.jalvozo.cyvezo.feature.mypage.readableproducts

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import bj.a_2
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import scheduler.SchedulerProvider
import readvolumes.ReadVolumesObserver
import presenter.PremiumTopPresenter
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import purchasedvolume.PurchasedVolumeListView
import purchasedvolume.PurchasedVolumeNavigator
import filter.PurchasedSeriesFilter
import rx.addTo
import series.SeriesVolumesLoader
import purchase.ObservePurchaseUseCase
import volume.Volume
import volume.VolumeLoadState

class PurchasedVolumeListViewModel(

        private val loadSeriesVolumesRecursively: SeriesVolumesLoader,

        private val observePurchase: ObservePurchaseUseCase,

        private val observeReadVolumes: ReadVolumesObserver,

        private val schedulerProvider: SchedulerProvider,

        private val navigator: PurchasedVolumeNavigator

) : ViewModel(),
        PremiumTopPresenter {

    /**
     * Null before attachView and after detachView; every call goes through ?., so results that
     * arrive in those windows are ignored.
     */
    private var view: PurchasedVolumeListView? = null

    /**
     * Every subscription made in loadVolumes and refreshVolumes is added here, and detachView
     * calls d on it before clearing the view.
     */
    private val disposables = a_2()

    /**
     * Only ever hides the message and never shows it, so it can run after each partial emission;
     * with a count of 0 the visibility is left as it was.
     */
    private fun hideEmptyMessage() {
        val view = view ?: return
        if (view.count() > 0) {
            view.setEmptyMessageVisible(false)
        }
    }

    /**
     * Sets visibility in both directions from the current count: a count of 0 shows the message
     * and a count of 3 hides it. It is used where the count is settled: after filtering or when a
     * load ends.
     */
    private fun updateEmptyState() {
        val view = view ?: return
        val empty = (view.count() == 0)
        view.setEmptyMessageVisible(empty)
    }

    override fun attachView(view: PurchasedVolumeListView) {
        this.view = view
    }

    /**
     * The filter can change how many items the view counts, so the empty state is rechecked right
     * after it.
     */
    override fun applyFilter(purchasedSeriesFilter: PurchasedSeriesFilter) {
        view?.applyFilter(purchasedSeriesFilter)
        updateEmptyState()
    }

    override fun openProduct(product: Product) {
        navigator.openStore(product.id())
    }

    override fun loadVolumes(
            seriesId: SeriesId,
            purchasedSeriesFilter: PurchasedSeriesFilter
    ) {
        observePurchase.execute()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(
                        { information ->
                            view?.showInformation(information)
                            // Purchase information can add rows, so the message is hidden once the
                            // count is above zero.
                            hideEmptyMessage()
                        },
                        { }
                )
                .addTo(disposables)

        // The first emission is skipped; only later changes are shown.
        observeReadVolumes.observe(seriesId)
                .skip(1L)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(
                        { readVolumes -> view?.showReadVolumes(readVolumes) },
                        { }
                )
                .addTo(disposables)

        // Loading is set before the load starts and is hidden only in the error or completion
        // branch below.
        view?.setLoadState(VolumeLoadState.loading())
        view?.showLoading()

        loadSeriesVolumesRecursively.load(seriesId, RequestOrder.defaultOrder())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doOnSubscribe {
                    // Runs when the subscription starts, so the filter is in place before the
                    // first volume state is rendered.
                    view?.applyFilter(purchasedSeriesFilter)
                }
                .subscribe(
                        { volumeState ->
                            view?.renderVolumeState(volumeState)
                            hideEmptyMessage()
                        },
                        {
                            view?.hideLoading()
                            updateEmptyState()
                        },
                        {
                            // Called on completion. An error hides loading and updates the
                            // empty state in the same way.
                            view?.hideLoading()
                            updateEmptyState()
                        }
                )
                .addTo(disposables)
    }

    /**
     * The subscriptions are handed to d before view is set to null.
     */
    override fun detachView() {
        disposables.d()
        view = null
    }

    /**
     * Unlike loadVolumes, this sets no loading spinner and applies no filter. doFinally hides the
     * refresh indicator on completion, error or disposal.
     */
    override fun refreshVolumes(seriesId: SeriesId) {
        view?.setLoadState(VolumeLoadState.loading())

        loadSeriesVolumesRecursively.load(seriesId, RequestOrder.defaultOrder())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally {
                    view?.hideRefreshIndicator()
                }
                .subscribe(
                        { volumeState ->
                            view?.renderVolumeState(volumeState)
                            hideEmptyMessage()
                        },
                        { },
                        { updateEmptyState() }
                )
                .addTo(disposables)
    }

    /**
     * The reader is opened by the volume's readerId, while the store and detail screens use its
     * id.
     */
    fun openReader(volume: Volume) {
        navigator.openReader(volume.readerId())
    }

    fun openVolumeStore(volume: Volume) {
        navigator.openStore(volume.id())
    }

    fun showVolumeDetails(volume: Volume) {
        navigator.openDetail(volume.id())
    }

    fun bindNavigation(
            lifecycle: LifecycleOwner,
            navController: NavController
    ) {
        // Binding is separate from attachView, so the caller supplies the lifecycle owner and
        // NavController here.
        navigator.bind(lifecycle, navController)
    }
}
