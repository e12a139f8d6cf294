/*
 * Loads all rankings with one Apollo GraphQL query and publishes the result as uiState, and each
 * failure as a one-shot event in errorState. The first load happens at construction and prefers
 * the cache, while refresh goes to the network. A series click records an analytics event and then
 * asks RankingNavigator to open the series. The selected rankingId lives in the SavedStateHandle.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import app.analytics.event.ClickRankedSeries
import app.analytics.event.EventListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloNetworkException
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.AllRankingsQuery
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewmodel2.BaseViewModel2 as BaseViewModel
import app.viewmodel2.BaseViewModel2.NetworkState
import app.viewmodel2.Event2 as Event
import savedstate.delegates.savedStateLiveData
import timber.log.Timber

class AllRankingsViewModel(
    private val navigator: RankingNavigator,
    private val eventTracker: EventListener,
    private val apolloClient: ApolloClient,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Starts as Loading before the first query runs.
     */
    private val _uiState = MutableStateFlow<RankingLoadState>(RankingLoadState.Loading)
    val uiState = _uiState.asStateFlow()

    val rankingId: MutableLiveData<RankingId> by savedStateHandle.savedStateLiveData<RankingId>()

    private val _errorState = MutableStateFlow<Event<NetworkState>?>(null)
    val errorState = _errorState.asStateFlow()

    private fun fetch(networkOnly: Boolean) {
        // Returns early while the current state reports isFetching, so a refresh during a load
        // starts no second query.
        if (_uiState.value.isFetching) return
        _uiState.value = RankingLoadState.Unloaded
        flow {
            val loader = apolloClient.query(AllRankingsQuery())
                .fetchPolicy(if (networkOnly) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst)
            // execute suspends until the single response arrives, so this flow emits exactly once.
            emit(loader.execute())
        }.onEach { response ->
            response.exception?.let { throw it }
            // Reached only for a response with no exception. The line above rethrows any exception
            // so that catch below handles it like a thrown failure.
            _uiState.value = RankingLoadState.Loaded(response.data)
        }.catch { e ->
            Timber.e(e)
            // Network failures map to Network and anything else maps to Unknown, so the UI can
            // tell connectivity problems apart.
            val error = when (e) {
                is ApolloNetworkException -> NetworkState.Network
                else                      -> NetworkState.Unknown
            }
            // Loaded(null) takes the screen out of its loading state even on failure. The error
            // itself goes out separately as an event.
            _uiState.value = RankingLoadState.Loaded(null)
            _errorState.value = Event.of(error)
        }.launchIn(viewModelScope)
    }

    init {
        fetch(networkOnly = false)
    }

    fun refresh() {
        fetch(networkOnly = true)
    }

    fun bindNavigator(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }

    fun updateError(it: NetworkState) {
        // Replaces the pending event with the result of consumeIf(it). If no event is pending, the
        // value stays null.
        _errorState.value = _errorState.value?.consumeIf(it)
    }

    fun onSeriesClicked(seriesId: SeriesId, seriesTitle: String, rankingTitle: String, rank: Int) {
        // The analytics event is sent before navigating.
        eventTracker.onEvent(ClickRankedSeries(seriesId, seriesTitle, rankingTitle, rank))
        navigator.openSeries(seriesId)
    }
}
