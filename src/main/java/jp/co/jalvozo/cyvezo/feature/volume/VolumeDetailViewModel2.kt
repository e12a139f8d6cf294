/*
 * Acts as the presenter for the volume list. It loads a series' volumes through RxJava on the io
 * scheduler and delivers the results on the main thread to the attached view. Every subscription
 * goes into one CompositeDisposable, which detach() clears. A result that arrives while no view is
 * attached is dropped, because each call goes through a nullable view. Clicks and completed
 * purchases are turned into VolumeNavigator calls. bindNavigation must run before the navigator is
 * used.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.analytics3.SchedulerProvider
import app.catalog.SeriesVolumesModel
import app.catalog.VolumeDetail
import app.di.applyTo
import app.download.read.SeriesMagazineRepository
import app.mvp.Presenter
import app.usecase.VolumeLoader
import app.usecase.VolumeSingle
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.disposables.CompositeDisposable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product

internal class VolumeDetailViewModel2(
    private val loadSeriesVolumes: VolumeSingle,
    private val loadMoreSeriesVolumes: VolumeLoader,
    private val observePurchase: PurchaseStream,
    private val observeReadVolumes: SeriesMagazineRepository,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: VolumeNavigator
) : ViewModel(), Presenter<VolumeListView> {
    /**
     * Null while detached, which turns every delivery into a no-op.
     */
    private var view: VolumeListView? = null
    private val disposables = CompositeDisposable()

    /**
     * attach() should come before loadVolumes. Otherwise the loading state and early results are
     * lost.
     */
    override fun attach(view: VolumeListView) {
        this.view = view
    }

    fun onProductPurchased(product: Product) {
        navigator.openVolume(VolumeId(product.id.code))
    }

    /**
     * This also subscribes to the purchase and read-volume streams. Calling it more than once,
     * without a detach in between, leaves duplicate live subscriptions.
     */
    fun loadVolumes(
        seriesId: SeriesId,
        order: RequestOrder
    ) {
        observePurchase.observePurchases()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ view?.showPurchaseResult(it) }, {})
            .applyTo(disposables)
        observeReadVolumes.findMagazines(seriesId)
            .skip(1)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ view?.showReadVolumes(it) }, {})
            .applyTo(disposables)
        // Loading is shown before the request starts. Both the success path and the error path
        // hide it again.
        view?.showLoading()
        loadSeriesVolumes.loadVolumesSingle(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                view?.hideLoading()
                view?.showVolumeList(it)
            }, {
                view?.hideLoading()
                view?.showError()
            })
            .applyTo(disposables)
    }

    /**
     * Unlike loadVolumes, this shows no loading indicator and adds no new stream subscriptions.
     */
    fun refreshVolumes(
        seriesId: SeriesId,
        order: RequestOrder
    ) {
        loadSeriesVolumes.loadVolumesSingle(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                view?.showVolumeList(it)
                view?.showError()
            }, { view?.showError() })
            .applyTo(disposables)
    }

    fun loadMoreVolumes(
        seriesId: SeriesId,
        order: RequestOrder,
        loadedVolumes: SeriesVolumesModel
    ) {
        // The volumes already loaded are passed in so that the loader can continue from them. The
        // result goes to showVolumes, not showVolumeList.
        loadMoreSeriesVolumes.loadVolumes(seriesId, order, loadedVolumes)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ view?.showVolumes(it) }, { view?.showError() })
            .applyTo(disposables)
    }

    fun reloadVolumes(seriesId: SeriesId, order: RequestOrder) {
        view?.showLoading()
        loadSeriesVolumes.loadVolumesSingle(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                view?.hideLoading()
                view?.showVolumeList(it)
            }, { view?.hideLoading() })
            .applyTo(disposables)
    }

    override fun detach() {
        // clear() disposes the subscriptions but leaves the container reusable, so a later attach
        // and load still work.
        disposables.clear()
        view = null
    }

    fun onPurchaseClicked(volumeDetailModel: VolumeDetail) {
        // Navigation goes through a Product built from the volume, which is the same type that
        // onProductPurchased later receives.
        navigator.openPurchase(volumeDetailModel.toProduct())
    }

    fun onVolumeClicked(volumeDetailModel: VolumeDetail) {
        navigator.openVolume(volumeDetailModel.volumeId)
    }

    fun onVolumeIdClicked(volumeDetailModel: VolumeDetail) {
        // Uses the detail's string id rather than its VolumeId.
        navigator.openVolumeById(volumeDetailModel.id)
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
