/*
 * Shows a settings screen's series purchase history, loaded page by page through a QueryPager and
 * exposed as a UiState flow. Each pageRequest value makes pagerFlow build a fresh pager.
 * startWatch fetches that pager's first page, then turns each merged page it emits into a node
 * list and a hasMore flag. loadMore asks the current pager for its next page. fetch sets loading
 * before every request and records failures.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import app.viewmodel.Flag
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import app.graphql2.ApolloService
import app.graphql2.QueryPager
import app.graphql2.SeriesPurchaseHistoryListQuery
import app.graphql2.SeriesPurchaseHistoryListQuery.Data2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SeriesPurchaseHistoryViewModel(
    private val apolloService: ApolloService,
    private val queryPagerFactory: (
        ApolloService,
        SeriesPurchaseHistoryListQuery,
        (Flag, SeriesPurchaseHistoryListQuery) -> SeriesPurchaseHistoryListQuery,
        (ApolloResponse<Data2>) -> Flag?,
        (Data2?, ApolloResponse<Data2>) -> Data2,
    ) -> QueryPager<Data2>,
    private val navigator: SettingsItemBase,
    private val screenTracker: ScreenTracker,
) : ViewModel() {

    /**
     * Supplies QueryPager.Companion::invoke as the pager factory, so callers need only the three
     * collaborators.
     */
    constructor(
        apolloService: ApolloService,
        navigator: SettingsItemBase,
        screenTracker: ScreenTracker,
    ) : this(
        apolloService = apolloService,
        queryPagerFactory = QueryPager.Companion::invoke,
        navigator = navigator,
        screenTracker = screenTracker,
    )

    private val uiState = MutableStateFlow(UiState<SeriesPurchaseHistoryData>())
    val uiStateFlow: StateFlow<UiState<SeriesPurchaseHistoryData>> = uiState.asStateFlow()

    /**
     * Only changes matter: each new value, starting from 0, makes pagerFlow build another pager.
     */
    private val pageRequest = MutableStateFlow(0)

    // A new pager is created each time the page request changes
    private val pagerFlow = pageRequest
        .mapLatest {
            // The arguments, in order, are: the first query; a builder that copies it with the
            // page info's caption as its first argument; an extractor of that page info, where
            // dataOrThrow throws on a response without data; and a merger. With a null prev the
            // new data is used as is; otherwise 20 earlier edges plus 20 new ones give 40, and a
            // null histories on either side makes the merged histories null.
            queryPagerFactory(
                apolloService,
                SeriesPurchaseHistoryListQuery(),
                { pageInfo, firstQuery -> firstQuery.copy(Optional.Present(pageInfo.caption)) },
                { response -> response.dataOrThrow().userAccount.readableProductPurchaseHistories?.pageInfo },
                { prev, networkResponse ->
                    val data = networkResponse.dataOrThrow()
                    // Appends the edges of the new page to the accumulated data
                    prev?.copy(
                        userAccount = prev.userAccount.copy(
                            readableProductPurchaseHistories = prev.userAccount.readableProductPurchaseHistories?.let { prevHistories ->
                                data.userAccount.readableProductPurchaseHistories?.let { nextHistories ->
                                    prevHistories.copy(
                                        edges = prevHistories.edges + nextHistories.edges
                                    )
                                }
                            }
                        )
                    ) ?: data
                },
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        startWatch()
    }

    private fun startWatch() {
        // Each new pager is fetched before its pageFlow is collected. flatMapLatest drops the
        // previous pager's pages.
        pagerFlow.filterNotNull()
            .onEach { fetch(it) }
            .flatMapLatest { pager ->
                pager.pageFlow
                    .mapNotNull { it.data }
            }
            .onEach { data ->
                val readableHistories = data.userAccount.readableProductPurchaseHistories
                    ?: throw IllegalStateException("Required value was null.")
                // The merger has already accumulated edges, so nodeList holds every page loaded so
                // far, not just the latest.
                val edgeList = readableHistories.edges
                val nodeList = edgeList.map { edge: Data2.UserAccount.ReadableProductPurchaseHistories.Edge ->
                    edge.node
                }
                val pager = pagerFlow.value
                // Reads hasNextPage from the current pager value, so a null pager counts as having
                // no more pages.
                val hasPage = pager?.hasNextPage == true
                uiState.setSuccess(
                    SeriesPurchaseHistoryData(
                        seriesPurchaseHistoryList = nodeList,
                        hasMore = hasPage
                    )
                )
            }
            .catch { e: Throwable -> uiState.setError(e) }
            .launchIn(viewModelScope)
    }

    /**
     * On failure the error is set here. Successful data reaches uiState only through pageFlow in
     * startWatch.
     */
    private suspend fun fetch(pager: QueryPager<Data2>): Result<Pair<ApolloResponse<Data2>, Data2>> {
        uiState.setLoading()
        val result = pager.fetchNext()
        result.exceptionOrNull()?.let { e: Throwable -> uiState.setError(e) }
        return result
    }

    fun trackScreen() {
        screenTracker.trackScreen(ScreenRoute.SeriesPurchaseHistoryRoute)
    }

    fun navigateBack() {
        navigator.render()
    }

    fun attachNavigator(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    /**
     * Returns early when the pager reports no next page or a request is already loading. With no
     * pager yet, the launched coroutine does nothing.
     */
    fun loadMore() {
        val pager = pagerFlow.value
        if (pager != null && !pager.hasNextPage) return
        if (uiState.value.isLoading) return

        viewModelScope.launch {
            pagerFlow.value?.let { fetch(it) }
        }
    }

    /**
     * Each increment makes pagerFlow build a new pager from the first query, replacing the old
     * pager and its accumulated pages.
     */
    fun incrementPage() {
        pageRequest.value += 1
    }

    fun clearState() {
        // Clears only the error, keeping the loaded data and the loading flag.
        uiState.value = uiState.value.copy(error = null)
    }
}
