/*
 * Drives a volume list screen. Each load call subscribes an RxJava stream on the io scheduler,
 * receives results on the main scheduler and passes them to the attached view. Every callback goes
 * through the nullable view, so results that arrive before attachView or after onCleared are
 * dropped. All subscriptions collect in one CompositeDisposable, which onCleared disposes before
 * releasing the view. The open methods and bindNavigation only forward to the navigator.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.usecase2.PurchaseStream as ObservePurchaseUseCase
import io.reactivex.disposables.CompositeDisposable
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.id.VolumeId
import app.analytics3.SchedulerProvider
import app.download.read.SeriesMagazineRepository as ObserveReadVolumesUseCase
import presenter.PremiumTopPresenter
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import app.rx.addTo
import app.usecase.LoadMoreSeriesVolumes as LoadMoreSeriesVolumesUseCase
import app.usecase.LoadSeriesVolumes as LoadSeriesVolumesUseCase
import app.catalog.ResponseVolumeDetailModel as VolumeDetailModel
import app.catalog.SeriesVolumesModel as VolumeList

class VolumeListViewModel(
    private val loadSeriesVolumes: LoadSeriesVolumesUseCase,
    private val loadMoreSeriesVolumes: LoadMoreSeriesVolumesUseCase,
    private val observePurchase: ObservePurchaseUseCase,
    private val observeReadVolumes: ObserveReadVolumesUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: VolumeListNavigator
) : ViewModel(), PremiumTopPresenter {
    /**
     * Null until attachView and again after onCleared; callbacks that run while it is null do
     * nothing.
     */
    private var view: VolumeListView? = null
    /**
     * Holds every subscription the load methods make; once disposed in onCleared, any subscription
     * added later is disposed right away.
     */
    private val disposables = CompositeDisposable()

    /**
     * Replaces any earlier view without touching live subscriptions, so pending results go to the
     * newest view.
     */
    fun attachView(view: VolumeListView) {
        this.view = view
    }

    fun onPurchased(product: Product) {
        product.id.productType
        // The product code is used directly as the id of the volume to open.
        navigator.openVolume(VolumeId(product.id.code))
    }

    fun loadVolumes(
        seriesId: SeriesId,
        order: RequestOrder
    ) {
        // Each call adds new purchase and read-volume subscriptions without disposing earlier
        // ones, so calling loadVolumes twice leaves two of each active until onCleared.
        observePurchase()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { view?.updatePurchase(it) },
                VolumeListErrorIgnorer
            )
            .addTo(disposables)

        // Only changes after the first emission are passed on.
        observeReadVolumes(seriesId).skip(1L)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { volumeIds -> view?.updateReadVolumes(volumeIds) },
                ReadVolumesErrorIgnorer
            )
            .addTo(disposables)

        // The indicator is hidden on both success and failure, and only a failure shows the error
        // state.
        view?.showLoading()
        loadSeriesVolumes.load(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                {
                    view?.hideLoading()
                    view?.showVolumes(it)
                },
                {
                    view?.hideLoading()
                    view?.showError()
                }
            )
            .addTo(disposables)
    }

    fun openAuthorOf(volumeDetailModel: VolumeDetailModel) {
        navigator.openAuthor(volumeDetailModel.author())
    }

    fun openVolumeOf(volumeDetailModel: VolumeDetailModel) {
        navigator.openVolume(volumeDetailModel.volumeId())
    }

    fun openSeriesOf(volumeDetailModel: VolumeDetailModel) {
        // The model's own id is passed as the series to open, while openVolumeOf uses volumeId().
        navigator.openSeries(volumeDetailModel.id)
    }

    /**
     * Hands the lifecycle and controller to the same navigator that the open methods call.
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bindNavigation(lifecycle, navController)
    }

    public override fun onCleared() {
        // Disposing before the view is cleared stops any callback from reaching the view once
        // onCleared returns.
        disposables.dispose()
        view = null
    }

    /**
     * Unlike the other loads, this one shows no loading indicator. finishRefresh runs after both a
     * successful and a failed load.
     */
    fun refreshVolumes(
        seriesId: SeriesId,
        order: RequestOrder
    ) {
        loadSeriesVolumes.load(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                {
                    view?.showVolumes(it)
                    view?.finishRefresh()
                },
                { view?.finishRefresh() }
            )
            .addTo(disposables)
    }

    fun loadMoreVolumes(
        seriesId: SeriesId,
        order: RequestOrder,
        loadedVolumes: VolumeList
    ) {
        // The already loaded list goes to the use case with the series and order. The result is
        // appended with addVolumes, while errors go to LoadMoreErrorIgnorer and leave the view
        // unchanged.
        loadMoreSeriesVolumes.load(
            seriesId,
            order,
            loadedVolumes
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { view?.addVolumes(it) },
                LoadMoreErrorIgnorer
            )
            .addTo(disposables)
    }

    fun reloadVolumes(
        seriesId: SeriesId,
        order: RequestOrder
    ) {
        // Runs only the list request of loadVolumes, with no purchase or read-volume streams. A
        // failure here just hides the indicator and shows no error state.
        view?.showLoading()
        loadSeriesVolumes.load(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                {
                    view?.hideLoading()
                    view?.showVolumes(it)
                },
                { view?.hideLoading() }
            )
            .addTo(disposables)
    }
}
