/*
 * Loads a magazine label's free back issues over GraphQL and exposes them as a state flow plus a
 * separate one-shot error flow. Creation runs fetch once through init, and refresh runs it again
 * with a network-only policy. Each fetch launches its own collector in viewModelScope, which
 * writes IsLoaded for each response and, on failure, IsLoaded(null) together with an error event.
 * Episode taps record an analytics event, then navigate through the shared event handler that
 * bindNavigation connects to the screen.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import app.analytics.event.BackNumberEpisodeTap
import app.analytics.event.EventListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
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
import app.graphql2.ZenvelixFreeQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import app.graphql2.ZenvelixFreeQuery.Data2.MagazineLabel.FreeBackIssues.Edge.Node.FreeEpisode
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.BaseViewModel2.NetworkState
import app.viewmodel2.Event2
import app.viewmodel.Notice

class ZenvelixFreeMagazineViewModel @AssistedInject constructor(
    private val navigator: ZenvelixEventHandler,
    private val apolloClient : ApolloClient,
    private val eventTracker: EventListener,
    @Assisted private val magazineDatabaseId: String,
    @Assisted private val savedStateHandle: SavedStateHandle
) : BaseViewModel2() {

    /**
     * The label's database id and the SavedStateHandle come from the caller at creation; the
     * handler, Apollo client and event listener are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create2(magazineDatabaseId: String, savedStateHandle: SavedStateHandle): ZenvelixFreeMagazineViewModel
    }

    /**
     * Starts as Loading and leaves it at the first response or failure; IsLoaded may carry null
     * data.
     */
    private val mutableState: MutableStateFlow<ZenvelixFreeMagazineState> = MutableStateFlow(ZenvelixFreeMagazineState.Loading)
    val state: StateFlow<ZenvelixFreeMagazineState> = mutableState.asStateFlow()

    private val mutableError: MutableStateFlow<Event2<NetworkState>?> = MutableStateFlow(null)
    val error: StateFlow<Event2<NetworkState>?> = mutableError.asStateFlow()

    init {
        fetch(false)
    }

    /**
     * With CacheAndNetwork, Apollo can emit a cached response before the network one, so state may
     * be set twice in one fetch; NetworkOnly skips the cache.
     */
    private fun fetch(isRefresh: Boolean) {
        if (this.state.value.isLoaded()) return
        apolloClient.query(
            ZenvelixFreeQuery(
                databaseId = magazineDatabaseId
            )
        ).fetchPolicy(
            if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.CacheAndNetwork,
        ).toFlow()
            .onEach {
                // Cache misses are tolerated; any other error is rethrown
                val exception = it.exception
                // A cache miss still falls through, so state becomes IsLoaded with whatever data
                // that response holds, possibly null, while the network answer is awaited.
                if (exception != null && exception !is CacheMissException) {
                    throw exception
                }
                mutableState.value = ZenvelixFreeMagazineState.IsLoaded(it.data)
            }.catch {
                Timber.d(it)
                // Reaching catch ends this collection; Apollo failures, including one rethrown
                // above, map to Network and every other throwable to Unknown.
                val networkState = if (it is ApolloException) NetworkState.Network else NetworkState.Unknown
                mutableState.value = ZenvelixFreeMagazineState.IsLoaded(null)
                mutableError.value = Event2.of(networkState)
            }.launchIn(viewModelScope)
    }

    fun refresh() {
        fetch(isRefresh = true)
    }

    fun postError(error: NetworkState) {
        // If no event is pending, the value stays null.
        mutableError.value = mutableError.value?.consumeIf(error)
    }

    fun openEpisode(
        episode: Notice,
        magazineLabelId: MagazineLabelId,
        magazineLabelTitle: String
    ) {
        // The tap is recorded before navigating, and the episode's url is wrapped as the EpisodeId
        // for both.
        eventTracker.onEvent(BackNumberEpisodeTap(
            magazineLabelId,
            magazineLabelTitle,
            episode.owner.id,
            episode.owner.title,
            EpisodeId(episode.url),
            episode.title
        ))
        navigator.onEpisodeClick(EpisodeId(episode.url))
    }

    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycle, navController)
    }
}
