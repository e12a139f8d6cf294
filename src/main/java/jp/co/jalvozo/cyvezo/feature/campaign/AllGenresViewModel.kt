/*
 * Loads the genre list with one Apollo query and exposes it as a UI state flow of titled series
 * lists. Genres whose series count is zero are dropped, and each series card is mapped to a
 * campaign series model. Failures are logged, stored as an error state, and sorted into a network
 * or unknown one-shot event. Series taps are tracked and then routed through the navigator, which
 * attachNavController binds to a lifecycle and NavController.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.ClickCampaignSeries
import app.analytics.event.EventListener
import app.graphql2.AllGenresQuery
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setRefreshing
import app.view.setSuccess
import app.viewmodel.SeriesCard
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.BaseViewModel2.NetworkState
import app.viewmodel2.Event2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloNetworkException
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * A [BaseViewModel2] for All-Genres Screen
 */
class AllGenresViewModel(
    private val eventTracker: EventListener,
    private val apolloClient: ApolloClient,
    private val navigator: CampaignNavigator,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {

    /**
     * The loading, refreshing, success and error states are written here, and its isLoading flag
     * decides whether fetch may start.
     */
    private val genreState: MutableStateFlow<UiState<List<CampaignSeriesList>>> = MutableStateFlow(UiState())
    val genres = genreState.asStateFlow()

    /**
     * Stays null until the first failure, then holds an Event2 wrapping the classified network
     * state.
     */
    private val errorState: MutableStateFlow<Event2<NetworkState>?> = MutableStateFlow(null)
    private val error = errorState.asStateFlow()

    /**
     * The first load uses the cache-first policy.
     */
    init {
        fetch(false)
    }

    /**
     * Missing optional fields get defaults: an empty description, the horizontal logo thumbnail as
     * the image template, and no ticket support.
     */
    private fun SeriesCard.toGenreUiModel(): CampaignSeries =
        CampaignSeries(
            id = databaseId,
            title = title,
            shortDescription = shortDescription ?: "",
            thumbnailUriTemplate = thumbnailUriTemplate ?: subThumbnailHorizontalWithLogo,
            supportsTicket = supportsTicket ?: false,
            ticketAvailableEpisodeCount = ticketAvailableEpisodeCount,
        )

    private fun fetch(forceNetwork: Boolean) {
        // Returns early while the state reports loading, so a second call cannot start a parallel
        // query.
        if (genreState.value.isLoading) return
        if (forceNetwork) genreState.setRefreshing() else genreState.setLoading()

        // Wraps the single suspending query in a flow so it runs in viewModelScope and its
        // failures reach catch, including a response exception that onEach rethrows; a genre with
        // totalCount 0 is left out of the result.
        flow {
            emit(
                apolloClient.query(AllGenresQuery())
                    .fetchPolicy(if (forceNetwork) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst)
                    .execute()
            )
        }
            .onEach { response ->
                response.exception?.let { throw it }
                (response.data?.genres ?: emptyList())
                    .filter { it.series.totalCount > 0 }
                    .map { g ->
                        CampaignSeriesList(
                            title = g.name,
                            seriesList = g.series.edges.map { it.node.toGenreUiModel() },
                        )
                    }
                    .let { genreState.setSuccess(it) }
            }
            .catch {
                // Runs both for thrown query failures and for errors carried inside a response.
                Timber.e(it)
                // Only ApolloNetworkException maps to Network; any other throwable, such as a
                // parsing error, maps to Unknown.
                val error = if (it is ApolloNetworkException) {
                    NetworkState.Network
                } else {
                    NetworkState.Unknown
                }
                genreState.setError(it)
                errorState.value = Event2.of(error)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Uses NetworkOnly to bypass the cache and marks the state as refreshing instead of loading.
     */
    fun refresh() {
        fetch(forceNetwork = true)
    }

    /**
     * The click event is sent before navigation starts.
     */
    fun onSeriesClick(seriesId: SeriesId, seriesTitle: String) {
        eventTracker.onEvent(
            ClickCampaignSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
            )
        )
        navigator.openSeries(seriesId)
    }

    /**
     * Passes the lifecycle owner and controller to the navigator that onSeriesClick uses to open a
     * series.
     */
    fun attachNavController(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }
}
