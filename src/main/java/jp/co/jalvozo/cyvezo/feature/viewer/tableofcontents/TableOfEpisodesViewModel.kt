/*
 * Acts as the presenter for the table of episodes. It runs RxJava use cases on the io scheduler
 * and delivers their results on the main thread to the nullable view, so a result reaches the
 * screen only if a view is attached when it arrives. All subscriptions go into one
 * CompositeDisposable that detach clears, which cancels pending loads and the purchase and history
 * streams started by loadEpisodes. Saving a reading position, after an episode purchase or when
 * reading starts, ends in showPurchaseSuccess.
 */
package jp.co.jalvozo.cyvezo.feature.viewer.tableofcontents

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.catalog.EpisodeDetailModel
import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import app.download.read.SeriesRepository
import io.reactivex.disposables.CompositeDisposable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import app.mvp.Presenter
import product.ProductInfo
import product.ProductType
import app.usecase2.PurchaseStream
import app.reading.ReadEpisode
import app.reading3.ReadingPositionWriter
import io.reactivex.rxkotlin.addTo
import app.analytics3.SchedulerProvider
import app.usecase.EpisodeLoader
import app.usecase.EpisodeSingleLoader
import app.viewer2.ContentType

class TableOfEpisodesViewModel(
    private val loadSeriesEpisodes: EpisodeSingleLoader,
    private val loadMoreSeriesEpisodes: EpisodeLoader,
    private val observePurchase: PurchaseStream,
    private val observeReadEpisodes: SeriesRepository,
    private val setNextReadingPosition: ReadingPositionWriter,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: TableOfEpisodesNavigator
) : ViewModel(), Presenter<TableOfEpisodesView> {

    private var view: TableOfEpisodesView? = null
    /**
     * Holds every subscription made by this class until detach clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Stores the episode as the next reading position, then notifies the view.
     */
    private fun saveReadingPosition(episodeId: String, purchasedType: PurchasedType) {
        // Errors from the save are swallowed, so showPurchaseSuccess is sent only when the write
        // completes.
        setNextReadingPosition.save(ReadingPosition(episodeId, ContentType.EPISODE))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({
                view?.showPurchaseSuccess(purchasedType)
            }, {
                // NOP
            }).addTo(disposables)
    }

    override fun attach(view: TableOfEpisodesView) {
        this.view = view
    }

    /**
     * Only episode products update the reading position.
     */
    fun purchaseProduct(product: Product, purchasedType: PurchasedType) {
        // The product code is used as the episode id. Any other product type leaves the position
        // unchanged, and no showPurchaseSuccess is sent.
        if (product.id.productType == ProductType.EPISODE) {
            saveReadingPosition(product.id.code, purchasedType)
        }
    }

    /**
     * First load
     */
    fun loadEpisodes(seriesId: SeriesId, order: RequestOrder) {
        // Each call subscribes again to purchases and read history, in addition to any
        // subscriptions still held from earlier calls.
        observePurchase.observePurchases()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ purchaseResult: ProductInfo ->
                view?.showPurchaseResultDetails(purchaseResult)
            }, {
                // NOP
            }).addTo(disposables)

        // Because of skip(1), histories reach the view only from the second emission on.
        observeReadEpisodes.findSeriesList(seriesId)
            .skip(1) // skip the initial emission
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ histories: List<ReadEpisode> ->
                view?.showHistories(histories)
            }, {
                // NOP
            })
            .addTo(disposables)

        // The indicator is hidden on both success and failure, so it does not stay visible after
        // the load ends.
        view?.showLoading()
        loadSeriesEpisodes.loadEpisodes(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ episodes ->
                view?.hideLoading()
                view?.showEpisodes(episodes)
            }, {
                view?.hideLoading()
            })
            .addTo(disposables)
    }

    /**
     * Load more
     */
    fun appendEpisodes(seriesId: SeriesId, order: RequestOrder, loadedEpisodes: SeriesEpisodesModel) {
        // The loader also receives the list already loaded, and whatever it returns goes to
        // showAppendedEpisodeList. On failure the shown list stays as it is.
        loadMoreSeriesEpisodes.loadEpisodes(seriesId, order, loadedEpisodes)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ appendedEpisodes ->
                view?.showAppendedEpisodeList(appendedEpisodes)
            }, {
                // NOP
            })
            .addTo(disposables)
    }

    fun navigateToPurchase(episode: EpisodeDetailModel) {
        // Converts the episode to a Product and hands it to the navigator bound in bindNavigation.
        navigator.openPurchase(episode.toProduct())
    }

    fun startReadingEpisode(episode: EpisodeDetailModel) {
        // Starting to read records the position with PurchasedType.Other, which still ends in
        // showPurchaseSuccess once the save succeeds.
        saveReadingPosition(episode.id, PurchasedType.Other)
    }

    /**
     * Reloads the episodes without showing the loading indicator.
     */
    fun refreshEpisodes(seriesId: SeriesId, order: RequestOrder) {
        // Unlike loadEpisodes, this starts no purchase or history streams and ignores failures, so
        // the current list stays on screen.
        loadSeriesEpisodes.loadEpisodes(seriesId, order)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ episodes ->
                view?.showEpisodes(episodes)
            }, {
                // NOP
            })
            .addTo(disposables)
    }

    override fun detach() {
        // The container is cleared, not disposed, so a view re-attached to this view model (after a
        // configuration change) can load again.
        disposables.clear()
        // Clearing the reference keeps this view model from holding on to the detached view.
        view = null
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        // Binds the navigator used by navigateToPurchase to this lifecycle owner and
        // NavController.
        navigator.bind(lifecycle, navController)
    }
}
