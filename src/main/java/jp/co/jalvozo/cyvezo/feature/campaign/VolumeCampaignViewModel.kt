/*
 * Loads the free-series campaign list through an Apollo query and keeps the load state and the
 * chosen campaign target, which the screen reads paired in one flow. Creation starts a cache-first
 * load and refresh reruns it from the network. A failure is logged, ends loading with no data and
 * posts a network-state event. openSeries records an analytics event, then navigates through the
 * navigator that observeNavigation binds to a lifecycle and NavController.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import app.analytics.event.ClickFreeVolumeSeries
import app.analytics.event.EventListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloNetworkException
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.CampaignFreeSeriesQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging.Logger2 as Logger
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.viewmodel2.BaseViewModel2 as BaseViewModel
import app.viewmodel2.Event2 as Event

class VolumeCampaignViewModel(
    private val eventTracker: EventListener,
    private val apolloClient: ApolloClient,
    private val navigator: CampaignNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Starts as a placeholder built from the raw value UNKNOWN__ until the first result or
     * selectTarget sets a real target.
     */
    private val _target =
        MutableStateFlow<CyvezoSeriesCampaignTarget>(CyvezoSeriesCampaignTarget.fromRawValue("UNKNOWN__"))
    private val _state = MutableStateFlow<LoadState>(LoadState.Idle)
    /**
     * Emits a new pair whenever either the load state or the target changes.
     */
    val state = combine(_state, _target) { state, target ->
        state to target
    }

    /**
     * Holds the kind of the latest failure wrapped in an Event; stays null until a load fails.
     */
    private val _results = MutableStateFlow<Event<NetworkState>?>(null)
    private val results = _results.asStateFlow()

    init {
        fetch(false)
    }

    private fun fetch(cacheInvalidate: Boolean) {
        // A refresh made while the first load is still running is dropped rather than queued, so
        // its network-only fetch never happens.
        if (_state.value.isLoading) return

        // 重複呼び出し防止
        _state.value = LoadState.Loading

        flow {
            val result = apolloClient
                .query(CampaignFreeSeriesQuery())
                .fetchPolicy(
                    if (cacheInvalidate) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst
                ).execute()

            emit(result)

        }.onEach {
            // Apollo puts request errors on the response instead of throwing them; rethrowing
            // sends them to the catch block below.
            it.exception?.let { throw it }
            // Only the first campaign's target is chosen, and only while none is set, so a refresh
            // keeps the user's selection. An empty list leaves the target as it is.
            if (_target.value is CyvezoSeriesCampaignTarget.Unknown) {
                it.data
                    ?.cyvezoFreeSeriesCampaignList
                    ?.firstOrNull()
                    ?.let { data ->
                        selectTarget(data.target)
                    }
            }

            // Data can be null here, and the state still becomes Loaded, which ends the loading
            // guard.
            _state.value = LoadState.Loaded(it.data)
        }.catch { cause ->
            Logger.error(cause)

            // Only ApolloNetworkException maps to Network; every other error, including GraphQL
            // errors, maps to Unknown.
            val result = when (cause) {
                is ApolloNetworkException -> NetworkState.Network
                else -> NetworkState.Unknown
            }
            _state.value = LoadState.Loaded(null)
            _results.value = Event(result)
        }.launchIn(viewModelScope)
    }

    public fun refresh() {
        fetch(true)
    }

    public fun openSeries(
        seriesId: SeriesId,
        seriesTitle: String,
        campaignLabel: String,
    ) {
        eventTracker.onEvent(
            ClickFreeVolumeSeries(
                campaignLabel = campaignLabel,
                seriesId = seriesId,
                seriesTitle = seriesTitle
            )
        )
        // The click is recorded before navigating, so it is tracked even if opening the detail
        // fails.
        navigator.openSeriesDetail(seriesId)
    }

    public fun selectTarget(target: CyvezoSeriesCampaignTarget) {
        _target.value = target
    }

    fun observeNavigation(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }
}
