/*
 * Loads one of three vertical series lists over GraphQL and exposes the result and any fetch
 * failure as state flows for a screen to observe. Construction starts the first fetch, and refresh
 * repeats it, each time cancelling the previous job, showing Loading, then publishing either the
 * loaded list or an empty list plus a network or unknown error. For each list type, a cold flow
 * executes one Apollo query and is wrapped in a small Flow class whose collector rethrows any
 * response exception and extracts that query's series list. Taps are logged with a list-specific
 * analytics event and then handed to the navigator.
 */
package jp.co.jalvozo.cyvezo.feature.top

import app.analytics.event.CompletedSeriesEvent
import app.analytics.event.EventListener
import app.analytics.event.RecommendedSeriesTapEvent
import app.analytics.event.TicketSeriesTapEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloNetworkException
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.Job
import app.graphql2.FinishedSeriesListQuery
import app.graphql2.RecommendSeriesListQuery
import app.graphql2.TicketSeriesListQuery
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.viewmodel.SeriesDetail
import timber.log.Timber

/**
 * The type fixes both which query runs and which tap event is logged, and it stays the same for
 * the instance's life.
 */
class SeriesListViewModel(
    private val type: VerticalSeriesListType,
    private val apolloClient: ApolloClient,
    private val navigator: SeriesNavigator2,
    private val eventTracker: EventListener,
    savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    /**
     * Builds a view model from just a list type and a saved-state handle.
     */
    fun interface VerticalSeriesListViewModelFactory {
        fun create(
            type: VerticalSeriesListType,
            savedStateHandle: SavedStateHandle
        ): SeriesListViewModel
    }

    /**
     * Starts as Error, but the init block's fetch sets Loading before the constructor returns, so
     * observers first see Loading.
     */
    private val mutableContentState = MutableStateFlow<VerticalSeriesListState>(
        VerticalSeriesListState.Error
    )
    private val contentState = mutableContentState.asStateFlow()

    /**
     * Stays null until the first failed fetch, and each later failure replaces it with a new
     * event.
     */
    private val mutableErrorState = MutableStateFlow<Event2<NetworkState>?>(null)
    private val errorState = mutableErrorState.asStateFlow()

    /**
     * Holds the running fetch so that a later fetch can cancel it.
     */
    private var fetchJob: Job? = null

    init {
        fetch()
    }

    fun getContent(): StateFlow<VerticalSeriesListState> {
        return contentState
    }

    fun getErrors(): StateFlow<Event2<NetworkState>?> {
        return errorState
    }

    fun refresh() {
        fetch()
    }

    private fun fetch() {
        // Cancelling first means an older, slower request cannot overwrite the result of a newer
        // refresh.
        fetchJob?.cancel()
        mutableContentState.value = VerticalSeriesListState.Loading
        // The catch sits after onEach, so it handles exceptions from the query and from the
        // collectors' rethrow. launchIn ties the job to viewModelScope, which ends it when the
        // view model is cleared.
        fetchJob = query(type).onEach { data ->
            mutableContentState.value = VerticalSeriesListState.Loaded(data)
        }.catch { t ->
            // On failure show an empty list and publish the kind of error once
            Timber.d(t)
            // Only ApolloNetworkException counts as a network error; for example, a GraphQL error
            // rethrown from a response maps to Unknown.
            val networkState = if (t is ApolloNetworkException) {
                NetworkState.Network
            } else {
                NetworkState.Unknown
            }
            // Content becomes Loaded rather than Error, so the screen shows an empty list and
            // relies on the error flow for messaging.
            mutableContentState.value = VerticalSeriesListState.Loaded(emptyList())
            mutableErrorState.value = Event2.of(networkState)
        }.launchIn(viewModelScope)
    }

    /**
     * Each branch yields a list of generated item types, and the generic cast is erased at
     * runtime, so nothing is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun query(type: VerticalSeriesListType): Flow<List<SeriesDetail>> {
        return when (type) {
            VerticalSeriesListType.recommended ->
                RecommendedListFlow(
                    flow {
                        // execute suspends until the response arrives. The flow is cold, so this
                        // runs once per collection and emits a single response.
                        val result = apolloClient.query(RecommendSeriesListQuery()).execute()
                        emit(result)
                    }
                )
            VerticalSeriesListType.ticket ->
                TicketListFlow(
                    flow {
                        val result = apolloClient.query(TicketSeriesListQuery()).execute()
                        emit(result)
                    }
                )
            VerticalSeriesListType.completed -> {
                CompletedListFlow(
                    flow {
                        val result = apolloClient.query(FinishedSeriesListQuery()).execute()
                        emit(result)
                    }
                )
            }
        } as Flow<List<SeriesDetail>>
    }

    fun onSeriesClick(
        id: SeriesId,
        seriesTitle: String
    ) {
        // Each list type maps to its own analytics event, which carries the same id and title.
        val event = when (type) {
            VerticalSeriesListType.recommended -> RecommendedSeriesTapEvent(id, seriesTitle)
            VerticalSeriesListType.ticket -> TicketSeriesTapEvent(id, seriesTitle)
            VerticalSeriesListType.completed -> CompletedSeriesEvent(id, seriesTitle)
        }
        // The event is sent before navigation starts.
        eventTracker.onEvent(event)

        navigator.openSeries(id)
    }

    /**
     * Passes the lifecycle owner and controller through to the navigator that openSeries uses.
     */
    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }

    // Maps each response to its series list, rethrowing the response's exception if present
    private class RecommendedListFlow(
        private val upstream: Flow<ApolloResponse<RecommendSeriesListQuery.Data2>>
    ) : Flow<List<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem>> {
        override suspend fun collect(
            collector: FlowCollector<List<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem>>
        ) {
            upstream.collect(RecommendedListCollector(collector))
        }

        private class RecommendedListCollector(
            private val collector: FlowCollector<List<RecommendSeriesListQuery.Data2.RecommendedSeriesSlice.SeriesListItem>>
        ) : FlowCollector<ApolloResponse<RecommendSeriesListQuery.Data2>> {
            override suspend fun emit(
                data: ApolloResponse<RecommendSeriesListQuery.Data2>
            ) {
                // A response exception aborts the flow before anything is emitted, so the catch in
                // fetch receives it.
                data.exception?.also { exception ->
                    throw exception
                }

                // A response without data, or with a null slice, yields an empty list rather than
                // an error, so Loaded(emptyList()) can also mean success with no items.
                collector.emit(
                    data.data?.recommendedSeriesSlice?.seriesList ?: emptyList()
                )
            }
        }
    }

    /**
     * Unwraps responses the same way as the recommended list, reading ticketAvailableSeriesSlice.
     */
    private class TicketListFlow(
        private val upstream: Flow<ApolloResponse<TicketSeriesListQuery.Data>>
    ) : Flow<List<TicketSeriesListQuery.Data.TicketAvailableSeriesSlice.SeriesList>> {
        override suspend fun collect(
            collector: FlowCollector<List<TicketSeriesListQuery.Data.TicketAvailableSeriesSlice.SeriesList>>
        ) {
            upstream.collect(TicketListCollector(collector))
        }

        private class TicketListCollector(
            private val collector: FlowCollector<List<TicketSeriesListQuery.Data.TicketAvailableSeriesSlice.SeriesList>>
        ) : FlowCollector<ApolloResponse<TicketSeriesListQuery.Data>> {
            override suspend fun emit(
                data: ApolloResponse<TicketSeriesListQuery.Data>
            ) {
                data.exception?.also { exception ->
                    throw exception
                }

                collector.emit(
                    data.data?.ticketAvailableSeriesSlice?.seriesList ?: emptyList()
                )
            }
        }
    }

    /**
     * Unwraps responses the same way, but the list sits one level deeper, under
     * finishedSeriesList.seriesSlice.
     */
    private class CompletedListFlow(
        private val upstream: Flow<ApolloResponse<FinishedSeriesListQuery.Data2>>
    ) : Flow<List<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList>> {
        override suspend fun collect(
            collector: FlowCollector<List<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList>>
        ) {
            upstream.collect(CompletedListCollector(collector))
        }

        private class CompletedListCollector(
            private val collector: FlowCollector<List<FinishedSeriesListQuery.Data2.FinishedSeriesList.SeriesSlice.SeriesList>>
        ) : FlowCollector<ApolloResponse<FinishedSeriesListQuery.Data2>> {
            override suspend fun emit(
                data: ApolloResponse<FinishedSeriesListQuery.Data2>
            ) {
                data.exception?.also { exception ->
                    throw exception
                }

                // A null at any step of the three-level path produces an empty list.
                collector.emit(
                    data.data?.finishedSeriesList?.seriesSlice?.seriesList ?: emptyList()
                )
            }
        }
    }
}
