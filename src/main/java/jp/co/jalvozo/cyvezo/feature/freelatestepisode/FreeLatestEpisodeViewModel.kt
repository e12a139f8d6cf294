/*
 * Loads the latest-episodes GraphQL query into uiState and turns user clicks into analytics events
 * followed by navigator calls. Loading starts in init with cache-and-network fetching, and reload
 * repeats it network-only. A failure sets uiState to Loaded(null) and publishes a one-shot Event2
 * on errorState, which the UI hands back through onErrorConsumed. onScreenShown runs at most one
 * agreement check at a time, and its result reaches the UI as a one-shot event on linkState. The
 * day-of-week helpers use Tokyo time with a noon cutoff.
 */
package jp.co.jalvozo.cyvezo.feature.freelatestepisode

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.ClickCompletedSeriesButton
import app.analytics.event.ClickMagazineBanner
import app.analytics.event.ClickMagazineSeries
import app.analytics.event.ClickOneshotAndNewcomerAwardButton
import app.analytics.event.ClickOriginalSeries
import app.analytics.event.EventListener
import app.graphql2.LatestEpisodesQuery
import app.viewmodel.Episode
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.BaseViewModel2.NetworkState
import app.viewmodel2.Event2
import agreement.data.AgreementRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.CacheMissException
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.top.ArticleLink
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import savedstate.delegates.savedStateDelegate
import time2.ZoneIds
import timber.log.Timber
import java.io.IOException
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

internal class FreeLatestEpisodeViewModel(
    private val apolloClient: ApolloClient,
    private val navigator: FreeLatestEpisodeNavigator,
    private val eventTracker: EventListener,
    private val agreementRepository: AgreementRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {
    /**
     * Starts as NotLoaded, moves to Loading, then to Loaded with the query data, or to
     * Loaded(null) on failure.
     */
    private val _uiState = MutableStateFlow<FreeLatestEpisodeLoadState>(FreeLatestEpisodeLoadState.NotLoaded)
    val uiState = _uiState.asStateFlow()

    /**
     * Null until the first load failure; each failure replaces it with a fresh Event2 holding
     * Network for Apollo errors and Unknown for anything else.
     */
    private val _errorState = MutableStateFlow<Event2<NetworkState>?>(null)
    val errorState = _errorState.asStateFlow()

    /**
     * Carries the re-agreement link produced by handleRequiredAgreement; while its event is
     * unconsumed, onScreenShown starts no new check.
     */
    private val _linkState = MutableStateFlow<Event2<FreeLatestEpisodeSelection>?>(null)
    val linkState = _linkState.asStateFlow()

    /**
     * Holds the agreement-check coroutine from onScreenShown, so a check that is still running is
     * not started twice.
     */
    private var activeJob: Job? = null

    /**
     * Backed by savedStateHandle with a default of false; nothing in this class reads or writes
     * it.
     */
    var isSelectedTabWhenInitialized: Boolean by savedStateHandle.savedStateDelegate(false)

    /**
     * 初期化
     */
    init {
        // The first load may use cached data, so the screen can fill before the network answers.
        loadData(isRefresh = false)
    }

    /**
     * ロード
     */
    private fun loadData(
        isRefresh: Boolean,
    ) {
        if (uiState.value.isLoaded()) return

        _uiState.value = FreeLatestEpisodeLoadState.Loading

        val query = LatestEpisodesQuery()

        // With CacheAndNetwork the flow can emit a cached response and then the network one, and
        // each emission overwrites uiState; collection runs in viewModelScope.
        apolloClient
            .query(query)
            .fetchPolicy(
                if (isRefresh) {
                    FetchPolicy.NetworkOnly
                } else {
                    FetchPolicy.CacheAndNetwork
                },
            )
            .toFlow()
            .onEach {
                // A cache miss is not treated as a failure
                val e = it.exception
                // Other exceptions are rethrown so the catch block turns them into an error event;
                // after a cache miss, Loaded receives whatever data that response carries until
                // the network response arrives.
                if (e != null && e !is CacheMissException) throw e
                _uiState.value = FreeLatestEpisodeLoadState.Loaded(it.data)
            }
            .catch {
                Timber.d(it)

                _uiState.value = FreeLatestEpisodeLoadState.Loaded(null)

                // For example, an ApolloNetworkException maps to Network, while an IOException
                // thrown outside Apollo maps to Unknown.
                val state = when(it) {
                    is ApolloException -> NetworkState.Network
                    else -> NetworkState.Unknown
                }
                _uiState.value = FreeLatestEpisodeLoadState.Loaded(null)
                _errorState.value = Event2(state)
            }
            .launchIn(viewModelScope)
    }

    /**
     * On Banner Item Clicked
     *
     * @param banner
     */
    fun onBannerClicked(banner: Episode) {
        // The analytics event is sent only when the banner has a thumbnail URL; navigation happens
        // either way.
        banner.thumbnailUrl?.let {
            eventTracker.onEvent(ClickMagazineBanner(it))
        }

        navigator.openBanner(banner)
    }
    /**
     * On Magazine Item Clicked
     *
     * @param seriesId
     * @param seriesTitle
     */
    fun onSeriesClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        magazineLabelId: MagazineLabelId,
        magazineLabelTitle: String,
    ) {
        eventTracker.onEvent(
            ClickMagazineSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                magazineLabelId = magazineLabelId,
                magazineLabelTitle = magazineLabelTitle,
            )
        )
        navigator.openSeries(seriesId)
    }

    /**
     * On Newcomer Clicked
     */
    fun onNewcomerClicked(dayOfWeek: DayOfWeek) {
        eventTracker.onEvent(ClickOneshotAndNewcomerAwardButton(dayOfWeek = dayOfWeek))
        // Opens a fixed article address rather than one taken from the loaded data.
        navigator.openArticle(ArticleLink("https://manga.example/newcomer"))
    }

    /**
     * On Episode Clicked
     */
    fun onEpisodeClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        dayOfWeek: DayOfWeek
    ) {
        eventTracker.onEvent(
            ClickOriginalSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                dayOfWeek = dayOfWeek,
            )
        )
        navigator.openSeries(seriesId)
    }

    /**
     * On Magazine Clicked
     */
    fun onMagazineClicked(
        magazineDatabaseId: String,
    ) {
        // Unlike the other click handlers, no analytics event is recorded before navigating.
        navigator.openMagazine(magazineDatabaseId)
    }

    /**
     * bind navigation events
     *
     * @param lifecycle
     */
    fun bindNavigation(
        lifecycle: LifecycleOwner,
        navController: NavController,
    ) {
        navigator.bind(lifecycle, navController)
    }

    /**
     * Uiをリロード
     */
    fun reload() {
        // Requests NetworkOnly, bypassing the cache used on the first load.
        loadData(isRefresh = true)
    }

    fun onErrorConsumed(error: NetworkState) {
        // Stores whatever consumeIf returns for the given state, so the UI says which error it has
        // handled.
        _errorState.value = _errorState.value?.consumeIf(error)
    }

    fun currentDayOfWeek(): DayOfWeek {
        // The noon cutoff shifts the day: Tuesday 09:30 in Tokyo yields Monday, while Tuesday
        // 12:00 yields Tuesday.
        val now = ZonedDateTime.now(ZoneIds.tokyoZone)
        // Before noon the previous day counts as the current one
        return if (now.hour < 12) {
            now.minusDays(1)
        } else {
            now
        }
            .dayOfWeek
    }

    fun isToday(dayOfWeek: DayOfWeek): Boolean {
        // Compares against the noon-shifted day, so on a Wednesday morning isToday(TUESDAY)
        // returns true.
        return dayOfWeek == currentDayOfWeek()
    }

    /**
     * 「無料最新回」タブ遷移、または、本画面から個別作品遷移後のアクションを処理します。
     */
    fun onScreenShown() {
        // 既に有効なジョブがある場合は何もしない
        if (activeJob?.isActive == true) {
            return
        }
        // 遷移イベント未消費の場合も何もしない
        if (_linkState.value?.isConsumed == false) {
            return
        }
        // The job is stored so that the isActive guard above sees a check still in progress.
        activeJob = viewModelScope.launch { handleRequiredAgreement() }
    }

    /**
     * On Completed List Clicked
     */
    fun onCompletedListClicked(dayOfWeek: DayOfWeek) {
        eventTracker.onEvent(ClickCompletedSeriesButton(dayOfWeek))
        navigator.openSeriesList(VerticalSeriesListType.completed)
    }

    /**
     * Emits a link event for the URI returned by the required agreement check, if any
     */
    private suspend fun handleRequiredAgreement() {
        // runCatching also traps coroutine cancellation, so cancellation is rethrown below to let
        // the scope cancel normally.
        val uri = runCatching {
            agreementRepository.checkRequiredAgreementIfLoggedIn()
        }.onFailure {
            if (it is CancellationException) throw it
            // IO failures are logged at warn level and all others at debug; any failure, or a null
            // URI, returns without emitting.
            if (it is IOException) {
                Timber.w(it)
            } else {
                Timber.d(it)
            }
        }.getOrNull() ?: return

        // update replaces any earlier event outright, so the new unconsumed event blocks further
        // checks until the UI consumes it.
        _linkState.update { Event2(FreeLatestEpisodeSelection.RequireReAgreement(uri)) }
    }
}
