/*
 * Loads one genre's series through an Apollo GraphQL query and exposes the result as a read-only
 * StateFlow of UiState. Construction starts a cache-first fetch and refresh starts a network-only
 * one. Both go through fetch, which returns early while state reports isLoading. A response is
 * mapped from the genre node's series edges into CampaignSeries, with fallbacks for missing
 * fields. Failures are logged and written into the same state. A series click sends an analytics
 * event and then asks CampaignNavigator to open the series; bindNavController passes the lifecycle
 * owner and NavController to that navigator.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.ClickGenreSeries
import app.analytics.event.EventListener
import app.graphql2.GenreContentsQuery
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setRefreshing
import app.view.setSuccess
import app.viewmodel2.BaseViewModel2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.torritor.cyvezo.domain.model.id.SeriesId
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal class GenreSeriesViewModel @AssistedInject constructor(
    @Assisted private val genreId: String,
    private val eventTracker: EventListener,
    private val apolloClient: ApolloClient,
    private val navigator: CampaignNavigator,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {

    /**
     * Only this class writes state; the screen sees it through uiState.
     */
    private val state = MutableStateFlow(UiState<CampaignSeriesList>())
    val uiState: StateFlow<UiState<CampaignSeriesList>> = state.asStateFlow()

    init {
        fetch(forceRefresh = false)
    }

    fun refresh() {
        fetch(forceRefresh = true)
    }

    private fun fetch(forceRefresh: Boolean) {
        // This guard means a refresh requested during a load is dropped rather than starting a
        // second parallel query.
        if (state.value.isLoading) return

        // State is marked before the flow is launched, because the query itself runs later inside
        // viewModelScope.
        state.apply { if (forceRefresh) setRefreshing() else setLoading() }

        flow {
            // A refresh bypasses the cache.
            val fetchPolicy = if (forceRefresh) {
                FetchPolicy.NetworkOnly
            } else {
                FetchPolicy.CacheFirst
            }
            emit(
                apolloClient.query(GenreContentsQuery(Id(genreId)))
                    .fetchPolicy(fetchPolicy)
                    .execute(),
            )
        }.onEach { response ->
            response.exception?.let { throw it }

            // Throwing response.exception above sends network failures to catch. When data or node
            // is null, collection is null, which gives an empty title and an empty series list.
            val collection = response.data?.node?.let { with(GenreContentsQuery.Data.Node) { it.asGenre() } }

            state.setSuccess(
                CampaignSeriesList(
                    title = collection?.name ?: "",
                    seriesList = collection?.series?.edges?.map {
                        with(it.node) {
                            // A missing thumbnailUriTemplate falls back to
                            // subThumbnailHorizontalWithLogo, a null supportsTicket becomes false
                            // and a null shortDescription becomes "".
                            CampaignSeries(
                                id = databaseId,
                                title = title,
                                shortDescription = shortDescription ?: "",
                                thumbnailUriTemplate = thumbnailUriTemplate ?: subThumbnailHorizontalWithLogo,
                                supportsTicket = supportsTicket ?: false,
                                ticketAvailableEpisodeCount = ticketAvailableEpisodeCount,
                            )
                        }
                    } ?: emptyList(),
                ),
            )
        }.catch { t ->
            Timber.e(t)
            // catch handles exceptions from both the query and the mapping in onEach. Each fetch
            // call launches its own collection in viewModelScope.
            state.setError(t)
        }.launchIn(viewModelScope)
    }

    /**
     * The genre name comes from the caller, not from state. The event is sent before navigation
     * starts.
     */
    fun onSeriesClick(seriesId: SeriesId, seriesTitle: String, genreName: String) {
        eventTracker.onEvent(
            ClickGenreSeries(
                genreName = genreName,
                seriesId = seriesId,
                seriesTitle = seriesTitle,
            ),
        )
        navigator.openSeries(seriesId)
    }

    fun bindNavController(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }

    /**
     * Dagger builds the other dependencies, while genreId and savedStateHandle are given at create
     * time.
     */
    @AssistedFactory
    internal interface GenreSeriesViewModelFactory {

        fun create(
            savedStateHandle: SavedStateHandle,
            genreId: String,
        ): GenreSeriesViewModel
    }
}
