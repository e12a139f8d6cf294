/*
 * Loads the start page query into a StateFlow of UiState and passes navigation, a shown-once
 * preference and analytics events to injected collaborators. Construction starts a cache-first
 * fetch, and refresh repeats the fetch against the network only. Each fetch first marks the state
 * as loading, then a coroutine in viewModelScope stores either the data or the thrown error. The
 * navigation and tracking methods hold no state, and each one delegates in a single call.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import app.analytics.event.EventListener
import app.analytics.event.ReadButtonTap
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics.event.SeriesThumbnailTap
import app.analytics.event.StartPageSkipButtonTapped
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.ApolloService
import app.graphql2.StartPageQuery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.billing2.AppPreferences
import app.view.UiState
import app.view.setError
import app.view.setLoading
import app.view.setSuccess

class StartPageViewModel(
    private val apolloService: ApolloService,
    private val navigator: MissionEpisodeActions,
    private val preferencesRepository: AppPreferences,
    private val screenTracker: ScreenTracker,
    private val eventTracker: EventListener,
) : ViewModel() {

    /**
     * Holds a default UiState until the first setLoading, and only this class writes it, while
     * callers read uiState.
     */
    private val mutableUiState = MutableStateFlow(UiState<StartPageQuery.Data2>())
    val uiState: StateFlow<UiState<StartPageQuery.Data2>> = mutableUiState.asStateFlow()

    /**
     * The init fetch uses isRefresh false, so the first load may be served from the Apollo cache.
     */
    init { fetch() }

    private fun fetch(isRefresh: Boolean = false) {
        // Loading is set before the launch, so it is already visible when fetch returns, before
        // the coroutine runs.
        mutableUiState.setLoading()
        viewModelScope.launch {
            // runCatching turns any exception, including dataOrThrow failing on absent data, into
            // an error state instead of failing the coroutine.
            runCatching { apolloService.fetchStartPage(isRefresh) }
                .onSuccess { mutableUiState.setSuccess(it) }
                .onFailure { mutableUiState.setError(it) }
        }
    }

    fun refresh() = fetch(isRefresh = true)

    /**
     * Sets the flag that skipIfShown reads from the same repository.
     */
    fun markStartPageShown() =
        preferencesRepository.run { isStartPageShown = true }

    fun navigateToEpisode(episodeId: EpisodeId) =
        navigator.openEpisode(episodeId)

    fun bindNavigation(lifecycleOwner: LifecycleOwner, navController: NavController) =
        navigator.bind(lifecycleOwner, navController)

    /**
     * Only calls navigator.refresh(), and skipIfShown also reaches it.
     */
    fun navigateToNextScreen() =
        navigator.refresh()


    /**
     * Moves on only if markStartPageShown set the flag earlier; otherwise it does nothing.
     */
    fun skipIfShown() {
        if (preferencesRepository.isStartPageShown) {
            navigateToNextScreen()
        }
    }

    fun trackRankedEpisodeTap(
        rank: Int,
        seriesId: SeriesId,
        seriesTitle: String,
        episodeId: EpisodeId,
        episodeTitle: String
    ) = eventTracker.onEvent(
        ReadButtonTap(rank, seriesId, seriesTitle, episodeId, episodeTitle)
    )

    fun trackScreenView() = screenTracker.trackScreen(ScreenRoute.StartPageRoute)

    fun trackStartTap() = eventTracker.onEvent(StartPageSkipButtonTapped)

    /**
     * Sends SeriesThumbnailTap with the same five fields that trackRankedEpisodeTap sends as
     * ReadButtonTap.
     */
    fun trackEpisodeView(
        rank: Int,
        seriesId: SeriesId,
        seriesTitle: String,
        episodeId: EpisodeId,
        episodeTitle: String
    ) = eventTracker.onEvent(
        SeriesThumbnailTap(rank, seriesId, seriesTitle, episodeId, episodeTitle)
    )
}
