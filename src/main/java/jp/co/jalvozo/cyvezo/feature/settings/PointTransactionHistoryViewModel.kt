/*
 * Drives a paged list of point transaction history for a screen and exposes it as a UiState flow.
 * Each change of a counter builds a fresh pager through the injected factory, wired with the base
 * query, a cursor step, a next-cursor extractor and a merge function, and the first page is
 * fetched as soon as that pager appears. Data from the current pager becomes a list of nodes
 * published as success, and failures from fetching or collecting are published as errors. loadMore
 * fetches the current pager's next page, and advancePage replaces the pager to start over.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.viewmodel.Flag
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import app.graphql2.ApolloService
import app.graphql2.PointTransactionHistoryListQuery
import app.graphql2.PointTransactionHistoryListQuery.Data2
import app.graphql2.QueryPager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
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

/**
 * The factory defaults to QueryPager's companion invoke and can be swapped for another builder
 * with the same signature.
 */
class PointTransactionHistoryViewModel(
    private val apolloService: ApolloService,
    private val queryPagerFactory: (
        ApolloService,
        PointTransactionHistoryListQuery,
        (Flag, PointTransactionHistoryListQuery) -> PointTransactionHistoryListQuery,
        (ApolloResponse<Data2>) -> Flag?,
        (Data2?, ApolloResponse<Data2>) -> Data2,
    ) -> QueryPager<Data2> = QueryPager.Companion::invoke,
    private val screenTracker: ScreenTracker,
) : ViewModel() {
    private val mutableState = MutableStateFlow(UiState<PointTransactionHistoryData>())
    val state = mutableState.asStateFlow()

    // pageTriggerが更新されるたびにQueryPagerを生成し、スコープで保持する
    private val pageTrigger = MutableStateFlow(0)
    /**
     * Starts eagerly with null, so readers of value must expect no pager before the first one is
     * built.
     */
    private val pagerFlow = pageTrigger
        .mapLatest { createPager() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    init {
        startWatch()
    }

    private fun startWatch() {
        // flatMapLatest drops collection of an old pager's data once a newer pager arrives.
        pagerFlow.filterNotNull()
            // Pagerが生成されたら最初のページを取得
            .onEach { fetchPage(it) }
            // Pagerのレスポンスからデータを取り出す
            .flatMapLatest { pager ->
                pager.pageFlow.mapNotNull { it.data }
                    .onEach {
                        // hasMore is read from pagerFlow at emit time, not from the response
                        // itself.
                        mutableState.setSuccess(
                            PointTransactionHistoryData(
                                pointTransactions = checkNotNull(it.userAccount.pointTransactionHistories).edges.map { it.node },
                                hasMore = pagerFlow.value?.hasNextPage == true,
                            ),
                        )
                    }
                    .catch { mutableState.setError(it) }
            }
            .launchIn(viewModelScope)
    }

    // QueryPagerを生成する
    private fun createPager(): QueryPager<Data2> {
        return queryPagerFactory(
            apolloService,
            PointTransactionHistoryListQuery(),
            ::withPageInfo,
            ::extractNextPageInfo,
            ::mergeResponse,
        )
    }

    // Queryにページング用のAfterを付与
    private fun withPageInfo(pageInfo: Flag, firstQuery: PointTransactionHistoryListQuery): PointTransactionHistoryListQuery {
        // The pager's cursor caption becomes the after argument; other query arguments stay as in
        // the base query.
        return firstQuery.copy(after = Optional.Present(pageInfo.caption))
    }

    // レスポンスから次ページ用情報を抜き出す
    private fun extractNextPageInfo(response: ApolloResponse<Data2>): Flag? {
        // A null history yields a null cursor; dataOrThrow throws when the response carries no
        // data.
        return response.dataOrThrow().userAccount.pointTransactionHistories?.pageInfo
    }

    // レスポンスを連結する
    private fun mergeResponse(
        data: Data2?,
        networkResponse: ApolloResponse<Data2>,
    ): Data2 {
        val additionalData = networkResponse.dataOrThrow()
        // A null data means no page is held yet, so the new response is used as is.
        return if (data != null) {
            data.copy(
                userAccount = data.userAccount.copy(
                    pointTransactionHistories = data.userAccount.pointTransactionHistories?.let {
                        additionalData.userAccount.pointTransactionHistories?.let { additional ->
                            it.copy(
                                edges = it.edges + additional.edges,
                            )
                        } ?: it
                    },
                ),
            )
        } else {
            additionalData
        }
    }

    // 一ページ取得
    private suspend fun fetchPage(pager: QueryPager<Data2>): Result<Pair<ApolloResponse<Data2>, Data2>> {
        // Loading is set before the request, and on failure the error replaces it.
        mutableState.setLoading()
        return pager.fetchNext().apply {
            onFailure { mutableState.setError(it) }
        }
    }

    fun trackScreen() {
        screenTracker.trackScreen(ScreenRoute.PointTransactionHistoryRoute)
    }

    // Pagerを作り直して最初から取得し直す
    fun advancePage() {
        // Only the change matters, not the count: incrementing always yields a value the StateFlow
        // has not held, so mapLatest builds a new pager.
        pageTrigger.value++
    }

    fun resetState() {
        // Only the error is cleared; data and loading flag stay as they were.
        mutableState.value = state.value.copy(error = null)
    }

    fun loadMore() {
        // A null pager passes this check, and the null-safe run below then does nothing.
        if (pagerFlow.value?.hasNextPage == false) {
            return
        }
        // Skips while a fetch has already marked the state as loading.
        if (state.value.isLoading) {
            return
        }

        viewModelScope.launch {
            pagerFlow.value?.run {
                fetchPage(this)
            }
        }
    }
}
