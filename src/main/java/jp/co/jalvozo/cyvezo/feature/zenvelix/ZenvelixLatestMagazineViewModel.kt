/*
 * Loads a magazine label's latest issue over GraphQL into a state flow and a one-shot error flow,
 * using the same fetch path as the free back-issue screen: init reads cache and network, refresh
 * goes network-only. Episode and past-series taps are logged to analytics, and every navigation,
 * purchases included, goes through the shared event handler that bindNavigation ties to the
 * screen. Episodes whose stats mark them read or new open directly; others open a product screen
 * built from the catalog entry.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import app.analytics.event.EventListener
import app.analytics.event.LatestEpisodeTap
import app.analytics.event.PastSeriesTap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.catalog.PurchaseInfoModel
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.CacheMissException
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.graphql2.ZenvelixLatestQuery
import jp.co.jalvozo.cyvezo.domain.model.purchase.Product
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import product.ProductType
import app.common.strings.toImageUriTemplate
import timber.log.Timber
import util.exhaustive
import app.viewmodel.Catalog
import app.viewmodel.SeriesHeader
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.BaseViewModel2.NetworkState
import app.viewmodel2.Event2

class ZenvelixLatestMagazineViewModel @AssistedInject constructor(
    private val navigator: ZenvelixEventHandler,
    private val apolloClient : ApolloClient,
    private val eventTracker: EventListener,
    @Assisted private val magazineDatabaseId: String,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    /**
     * Callers supply the label's database id and the SavedStateHandle; the other constructor
     * values are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create3(magazineDatabaseId: String, savedStateHandle: SavedStateHandle): ZenvelixLatestMagazineViewModel
    }

    /**
     * Loading until the first response or failure arrives; IsLoaded may hold null data.
     */
    private val mutableState: MutableStateFlow<ZenvelixLatestMagazineState> = MutableStateFlow(ZenvelixLatestMagazineState.Loading)
    val state: StateFlow<ZenvelixLatestMagazineState> = mutableState.asStateFlow()

    private val mutableError: MutableStateFlow<Event2<NetworkState>?> = MutableStateFlow(null)
    val error: StateFlow<Event2<NetworkState>?> = mutableError.asStateFlow()

    init {
        fetch(false)
    }

    /**
     * Each call launches a separate collector in viewModelScope; with CacheAndNetwork a cached
     * response may set state before the network one does.
     */
    private fun fetch(isRefresh: Boolean) {
        if (this.state.value.isLoaded()) return
        apolloClient.query(
            ZenvelixLatestQuery(
                databaseId = magazineDatabaseId
            )
        ).fetchPolicy(
            if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.CacheAndNetwork,
        ).toFlow()
            .onEach {
                // Cache misses are tolerated; any other error is rethrown
                val exception = it.exception
                // A cache miss is let through, so state is set from that response, possibly with
                // null data, and the network response can still follow.
                if (exception != null && exception !is CacheMissException) {
                    throw exception
                }
                mutableState.value = ZenvelixLatestMagazineState.IsLoaded(it.data)
            }.catch {
                Timber.d(it)
                // catch stops this collection; Apollo failures become Network and any other
                // throwable Unknown, and state is forced out of Loading.
                val networkState = if (it is ApolloException) NetworkState.Network else NetworkState.Unknown
                mutableState.value = ZenvelixLatestMagazineState.IsLoaded(null)
                mutableError.value = Event2.of(networkState)
            }.launchIn(viewModelScope)
    }

    private fun Catalog.Stats.toPurchaseProduct(): PurchaseInfoModel {
        // Every product built here is purchasable and not subscribable; for example, stats with
        // isRead false, isNew true and count 3 give hasPurchased false, isFree true and unitPrice
        // 3L, while a null count gives a null unitPrice.
        return PurchaseInfoModel(hasPurchased = isRead, isFree = isNew, purchasable = true, subscribable = false, unitPrice = count?.toLong())
    }

    fun refresh() {
        fetch(isRefresh = true)
    }

    fun postError(error: NetworkState) {
        // When nothing is pending the value stays null; otherwise it becomes the result of
        // consumeIf on the current event.
        mutableError.value = mutableError.value?.consumeIf(error)
    }

    fun purchase(product: Product) {
        // A network-only refetch is launched first; its collector updates state later while
        // navigation below happens at once.
        refresh()
        when (product.productType) {
            ProductType.EPISODE -> {
                // The product's id code is reused as the EpisodeId to open.
                val episodeId = EpisodeId(product.id.code)
                navigator.onEpisodeClick(episodeId)
            }
            ProductType.VOLUME -> TODO("Purchase volume not supported")
        }.exhaustive
    }

    fun openEpisode(
        episode: Catalog,
        magazineLabelId: MagazineLabelId,
        magazineLabelTitle: String
    ) {
        eventTracker.onEvent(LatestEpisodeTap(
            magazineLabelId,
            magazineLabelTitle,
            episode.series.id,
            episode.series.title,
            EpisodeId(episode.code),
            episode.title
        ))
        // Read or new episodes open straight away; for example, isRead false and isNew false sends
        // the user to the product screen instead.
        if (episode.stats.isRead || episode.stats.isNew) {
            navigator.onEpisodeClick(EpisodeId(episode.code))
        } else {
            // The thumbnail template is null when the entry has no note.
            navigator.onProductClick(product = Product(
                id = EpisodeId(episode.code),
                name = episode.title,
                purchaseInfo = episode.stats.toPurchaseProduct(),
                thumbnailUriTemplate = episode.note?.toImageUriTemplate()
            ))
        }
    }

    fun openPastSeries(
        pastSeries: SeriesHeader,
        magazineLabelId: MagazineLabelId,
        magazineLabelTitle: String
    ) {
        // The tap is logged before navigating to the series by its id.
        eventTracker.onEvent(PastSeriesTap(
            magazineLabelId,
            magazineLabelTitle,
            pastSeries.id,
            pastSeries.title
        ))
        navigator.onSeriesClick(pastSeries.id)
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
