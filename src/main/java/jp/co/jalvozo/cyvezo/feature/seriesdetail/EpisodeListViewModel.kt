/*
 * Holds one series' paged episode list for the series detail screen and sends clicks and purchases
 * to the purchase handler. The first page and later pages come from the Rx page API on the io
 * scheduler and land in uiState on the main thread. The public episodes flow combines uiState with
 * the Apollo series-detail query to mark the point-earning target episode. Read-episode and
 * purchase streams, plus every order change, also write uiState. Rx subscriptions are held in
 * disposables until onCleared, and coroutine collectors run in viewModelScope.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.catalog.EpisodeDetailModel
import app.catalog.SeriesEpisodesModel
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.extensions.lastItemNumber
import app.graphql2.ApolloService
import app.graphql2.EpisodeListQuery
import io.reactivex.disposables.CompositeDisposable
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import jp.co.jalvozo.cyvezo.domain.model.purchase.PurchasedType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.Logger2
import app.usecase2.PurchaseStream
import app.download.read.SeriesRepository
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.rx2.asFlow
import app.analytics3.SchedulerProvider
import app.series.api.SeriesPagesApi

class EpisodeListViewModel(
    private val seriesId: SeriesId,
    private val authorId: AuthorId,
    private val apolloService: ApolloService,
    private val episodeListUseCase: SeriesPagesApi,
    private val observePurchase: PurchaseStream,
    private val observeReadEpisodes: SeriesRepository,
    private val schedulerProvider: SchedulerProvider,
    private val navigator: SeriesDetailPurchaseHandler,
) : ViewModel() {

    interface EpisodeListViewModelFactory {
        fun create(seriesId: SeriesId, authorId: AuthorId): EpisodeListViewModel
    }

    /**
     * Guards against overlapping next-page requests. It is separate from loadingState, which
     * covers only first-page loads.
     */
    private var isFetching: Boolean = false
        get() = field
        set(value) {
            field = value
        }

    /**
     * Written only inside the episodes combine block. It is true only when the series ticket is
     * not charged, the user has zero event tickets and the video reward is available, and false
     * when there is no ticket. loadMoreEpisodes reads episodes.value.hasNextPage, not this
     * property.
     */
    var hasNextPage: Boolean = false
        get() = field
        private set

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(value = false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val uiState: MutableStateFlow<SeriesEpisodesModel> = MutableStateFlow<SeriesEpisodesModel>(value = SeriesEpisodesModel.empty())

    val episodes: StateFlow<SeriesEpisodesModel> =
        combine(apolloService.querySeriesDetail(seriesId), uiState) { response, uiState ->
            // Only updated when the response carries the user account
            response.data?.userAccount?.let { user ->
                val series = response.data?.series
                hasNextPage = series?.ticket?.let {
                    !it.isCharged && user.eventTicketCount == 0 && series.isReadEpisodeVideoRewardAvailable
                } ?: false
            }
            // Only an explicit false selects a target. If the reading info is absent, the
            // comparison with null fails and uiState passes through unchanged.
            if (response.data?.series?.pointGettableEpisodeWhenCompleteReading?.completeReadingInfo?.isVisitorGotPoint == false) {
                uiState.withTargetEpisode(
                    targetEpisodeId = response.data?.series?.pointGettableEpisodeWhenCompleteReading?.databaseId?.let {
                        EpisodeId(it)
                    },
                    gettablePoint = response.data?.series?.pointGettableEpisodeWhenCompleteReading?.completeReadingInfo?.gettablePoint,
                )
            } else {
                uiState
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SeriesEpisodesModel.empty())

    private val orderState: MutableStateFlow<RequestOrder> = MutableStateFlow<RequestOrder>(value = RequestOrder.ASCENDING)
    val order: StateFlow<RequestOrder> = orderState.asStateFlow()

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * setupObserve also collects order, a StateFlow that hands its current value to a new
     * collector, so that collector calls loadEpisodes for the initial order as well.
     */
    init {
        setupObserve()
        loadEpisodes()
    }

    /**
     * Replaces the whole list. isLoading stays true until either callback runs.
     */
    private fun loadEpisodes() {
        loadingState.value = true
        episodeListUseCase
            .fetchPages(seriesId, order.value)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ onEpisodesLoaded(it) }, { onLoadError(it) })
            .addTo(disposables)
    }

    private fun onEpisodesLoaded(model: SeriesEpisodesModel) {
        loadingState.value = false
        uiState.value = model
    }

    private fun onLoadError(e: Throwable) {
        Logger2.d(e)
        loadingState.value = false
    }

    fun loadMoreEpisodes() {
        // For example, during a first-page load, during another next-page fetch, or when the last
        // page reported no next page, the call does nothing.
        if (isLoading.value || isFetching || !episodes.value.hasNextPage) return
        isFetching = true
        episodeListUseCase
            .fetchPagesFrom(seriesId, order.value, episodes.value.lastItemNumber())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ onMoreEpisodesLoaded(it) }, { onMoreLoadError(it) })
            .addTo(disposables)
    }

    private fun onMoreEpisodesLoaded(model: SeriesEpisodesModel) {
        // Appends to episodes.value, so target-episode marks already shown are kept. Every other
        // field, including hasNextPage, comes from the newest page.
        uiState.value = model.copy(
            episodes = episodes.value.episodes + model.episodes,
        )
        isFetching = false
    }

    private fun onMoreLoadError(e: Throwable) {
        Logger2.d(e)
        isFetching = false
    }

    fun onEpisodeClick(episode: EpisodeDetailModel) {
        navigator.onPurchaseEpisode(episode.episodeIdValue, PurchasedType.Other)
    }

    fun onProductClick(product: Product) {
        navigator.onPurchaseProduct(product)
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    private fun setupObserve() {
        // Each emission applies read marks to the combined list and writes the result back to
        // uiState, which makes episodes emit again.
        observeReadEpisodes.findSeriesList(seriesId)
            .asFlow()
            .mapLatest { readEpisodes ->
                this.uiState.value = this.episodes.value.markEpisodesRead(readEpisodes)
            }
            .launchIn(viewModelScope)

        // Any new order, including the starting ascending one, reloads from the first page.
        order
            .mapLatest { loadEpisodes() }
            .launchIn(viewModelScope)

        // Each purchase result is applied to the current combined list rather than reloading it.
        observePurchase.observePurchases()
            .asFlow()
            .mapLatest {
                this.uiState.value = this.episodes.value.applyPurchaseResult(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs the episode list query in viewModelScope and ignores both its result and any exception,
     * which runCatching absorbs.
     */
    fun updateKandokuStatus() {
        viewModelScope.launch {
            runCatching {
                apolloService.query(EpisodeListQuery(seriesId.code))
            }
        }
    }

    fun setOrder(order: RequestOrder) {
        orderState.value = order
    }

    /**
     * Ends the Rx page requests. The flow collectors stop with viewModelScope.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun purchaseEpisode(product: Product, purchasedType: PurchasedType) {
        // The product id code is used directly as the episode id.
        navigator.onPurchaseEpisode(EpisodeId(product.id.code), purchasedType)
    }

    /** Reloads the list from its first page. */
    fun refresh() = loadEpisodes()

    /** A readable episode opens in the viewer. */
    fun readEpisode(episode: EpisodeDetailModel) {
        navigator.onPurchaseEpisode(episode.episodeIdValue, PurchasedType.Other)
    }

    /**
     * The functions from here down are aliases that return or call the members above.
     */
    fun requestOrder(): StateFlow<RequestOrder> = order

    fun changeOrder(order: RequestOrder) = setOrder(order)

    fun loadNextPage() = loadMoreEpisodes()

    fun episodeListState(): StateFlow<SeriesEpisodesModel> = episodes

    /** A purchase made elsewhere on the series detail reloads the list, so its marks change. */
    fun onPurchaseResult(isPurchase: Boolean, hasCoinPurchased: Boolean) {
        // A reload happens when either flag is true. For example, false with true still reloads,
        // and two false values do nothing.
        if (isPurchase || hasCoinPurchased) loadEpisodes()
    }
}
