/*
 * Loads the recommended series list for the my page screen through a watched Apollo query. It
 * exposes that list as state, with series from the reading history removed whenever either source
 * changes. fetch runs cache-first at construction and network-only on refresh or on each
 * viewer-state emission. Every fetch cancels the previous watch, and an error response or a thrown
 * error ends loading with an empty Loaded state. Adding to my list and opening a series go through
 * Apollo, the navigator and the event tracker, and bindNavigation attaches that navigator to a
 * lifecycle and NavController.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.account.usecase.ViewerStateStream
import app.analytics.event.EventListener
import app.analytics.event.RecommendSeriesTapEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.AddToMyListMutation
import app.graphql2.MyPageRecommendedListQuery as RecommendedSeriesQuery
import app.domain.usecase.ReadingHistoryUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.series.featured.FeaturedSeriesBase
import timber.log.Timber
import app.viewmodel2.BaseViewModel2

class RecommendedViewModel(
    private val apolloClient: ApolloClient,
    private val observeAuthenticationUpdate: ViewerStateStream,
    observeReadingHistory: ReadingHistoryUseCase,
    private val eventTracker: EventListener,
    private val navigator: FeaturedSeriesBase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    interface RecommendedViewModelFactory {
        fun create(
            navigator: FeaturedSeriesBase,
            savedStateHandle: SavedStateHandle
        ): RecommendedViewModel
    }

    /** 取得中 */
    private var fetchJob: Job? = null

    /**
     * Holds the unfiltered query result, and only fetch writes it. Screens read state instead.
     */
    private val mutableState = MutableStateFlow<MyPageState>(MyPageState.Empty)

    /**
     * Loaded states are passed through excludeRead with the latest history, so a series read
     * elsewhere drops out without a refetch. Empty and Loading pass through unchanged. Eager
     * sharing keeps value current for the guard in fetch.
     */
    val state = combine(
        mutableState,
        observeReadingHistory.getReadingHistory()
    ) { state, tail -> if (state is MyPageState.Loaded) state.excludeRead(tail) else state }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = MyPageState.Empty
        )

    init {
        fetch(false)
        observeAccount()
    }

    private fun fetch(isRefresh: Boolean) {
        // A call made while a load is running is ignored, including a refresh.
        if (state.value.isLoading) return
        mutableState.value = MyPageState.Loading
        // Cancelling the previous watch means only one query writes mutableState at a time.
        fetchJob?.cancel()
        // For example, the init call passes false and gets CacheFirst, while refresh and account
        // changes pass true and get NetworkOnly.
        val policy = if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst
        fetchJob = apolloClient.query(RecommendedSeriesQuery())
            .fetchPolicy(policy)
            .watch()
            .onEach {
                val e = it.exception
                if (e != null) {
                    Timber.d(e)
                    // An error response also ends Loading, so later fetches are not blocked.
                    if (mutableState.value.isLoading) mutableState.value = MyPageState.Loaded()
                }
            }
            .filter { it.exception == null }
            .onEach {
                val section = SeriesSection.Factory.items(it)
                mutableState.value = MyPageState.Loaded(section)
            }
            .catch {
                Timber.d(it)
                mutableState.value = MyPageState.Loaded()
            }
            .launchIn(viewModelScope)
    }

    private fun observeAccount() {
        viewModelScope.launch {
            // The emitted value is ignored, and each emission triggers a network-only fetch.
            observeAuthenticationUpdate.states.collect { fetch(true) }
        }
    }

    /** マイリストに追加 */
    fun addToMyList(id: SeriesId) {
        // The response is not read, and only failures are logged.
        apolloClient.mutation(AddToMyListMutation(id))
            .toFlow()
            .catch { Timber.e(it, "addToMyList Failed") }
            .launchIn(viewModelScope)
    }

    /** 再取得 */
    fun refresh() {
        fetch(true)
    }

    /** 作品ページへの移動 */
    fun openSeries(id: SeriesId, title: String) {
        // Navigates first and then logs the tap with the series id and its title.
        navigator.showSeries(seriesId = id)
        eventTracker.onEvent(RecommendSeriesTapEvent(id, title))
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
