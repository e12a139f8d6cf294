/*
 * Presents a volume's detail to an attached VolumeDetailView and turns user actions into calls on
 * the navigation handler, which bindNavigation ties to a lifecycle owner and NavController.
 * loadVolume combines the fetched detail with purchase events and sends each combined result, or
 * the first error, to the view on the main thread. Every subscription goes into one
 * CompositeDisposable, which detach clears along with the view reference.
 */
package jp.co.jalvozo.cyvezo.feature.volume

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.catalog.ResponseVolumeDetailModel
import app.catalog.Volume
import app.catalog.VolumeDetail
import com.torritor.cyvezo.domain.model.gen.AuthorModel
import com.torritor.cyvezo.domain.model.id.VolumeId
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import app.mvp.Presenter
import product.ProductInfo
import app.repository6.VolumeRepository
import app.analytics3.SchedulerProvider
import app.model.seriesauthor.SeriesAuthorIdsAlt
import app.model.seriesauthor.SeriesAuthorRef
import app.usecase2.PurchaseStream

class VolumeDetailViewModel(
    private val loadVolumeDetail: VolumeRepository,
    private val observePurchase: PurchaseStream,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: VolumeListEventHandler
) : ViewModel(), Presenter<VolumeDetailView> {
    private val disposables = CompositeDisposable()

    /**
     * clear disposes running loads but keeps the container usable, so a loadVolume after a new
     * attach still subscribes normally.
     */
    override fun detach() {
        disposables.clear()
        view = null
    }

    private var view: VolumeDetailView? = null
    override fun attach(view: VolumeDetailView) = attachView(view)

    fun attachView(view: VolumeDetailView) {
        this.view = view
    }

    fun bindNavigation(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }

    fun navigateToVolume(volume: Volume) {
        navigator.showVolumeById(volume.id)
    }

    fun navigateToBook(volume: VolumeDetail) {
        navigator.purchase(volume.toProduct())
    }

    fun navigateToViewer(volume: VolumeDetail) {
        navigator.showVolume(volume.volumeId)
    }

    fun navigateToTorleVia(author: AuthorModel) {
        navigator.showAuthor(author)
    }

    /**
     * The purchased product's code is reused as the VolumeId, so the viewer opens the volume that
     * was just bought.
     */
    fun onProductPurchased(product: Product) {
        product.id.productType
        navigator.showVolume(VolumeId(product.id.code))
    }

    fun loadVolume(volumeId: String) {
        // Starts with an empty purchase result so the detail is shown before any purchase event arrives
        val purchaseAttempt = Observable.concat(
            Observable.just(ProductInfo.empty),
            observePurchase.observePurchases()
        )

        // combineLatest emits once both sources have a value, then again for each purchase event,
        // paired with the last fetched detail. An error from either source goes to showError and
        // ends the stream.
        Observable.combineLatest(
            loadVolumeDetail.fetchVolume(volumeId).toObservable(),
            purchaseAttempt,
            BiFunction(::applyPurchaseResult)
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ view?.showVolumeDetail(it) }, { view?.showError(it) })
            .addTo(disposables)
    }

    private fun applyPurchaseResult(
        volume: ResponseVolumeDetailModel,
        result: ProductInfo
    ) = volume.withPurchaseResult(result)

    /**
     * Only SeriesAuthorIdsAlt actions lead to navigation; any other SeriesAuthorRef is ignored
     * silently.
     */
    fun handleAction(action: SeriesAuthorRef) {
        when(action) {
            is SeriesAuthorIdsAlt -> {
                navigator.showSeries(
                    action.seriesId,
                    action.authorId
                )
            }
        }
    }
}
