/*
 * Backs the home screen: it loads two GraphQL queries into one UI state, reports load failures as
 * one-shot error events, and turns each tap on a home section into an analytics event followed by
 * a navigator call. Loading runs through fetch, which combines a network-only watch of
 * TopUncachableQuery with a watch of BannerData and writes each pair into uiState; it starts at
 * construction and runs again on refresh or refreshIfNeeded. Banner taps may first be handled by
 * their marker, which opens a notice or a random episode. Otherwise they open the banner link, or
 * call back to load a rewarded ad for the daily ticket path. Many public functions near the end
 * only forward to the handlers above under other names.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.billing2.AppPreferences
import app.navigation3.AppLinks
import app.cyvezo.schema.CyvezoSeriesCampaignTarget
import app.viewmodel.BookSummary
import app.viewmodel.Episode
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.Event2
import app.analytics.event.AdvertisedSeriesTapEvent
import app.analytics.event.ClickMagazineCardEpisode
import app.analytics.event.ClickMoreBackNumberMagazineSeries
import app.analytics.event.ClickMoreLatestMagazineSeriesEvent
import app.analytics.event.ClickMoreOriginalSeriesEvent
import app.analytics.event.ClickOriginalCardSeries
import app.analytics.event.ClickRankingSeries
import app.analytics.event.ClickRecommendedSeries
import app.analytics.event.ClickSmallBanner
import app.analytics.event.ClickTicketSeries
import app.analytics.event.ClickTopBanner
import app.analytics.event.ClickUnlimitedChargeEpisode
import app.analytics.event.ClickUnlimitedChargeSeries
import app.analytics.event.CommentRankingTapEvent
import app.analytics.event.CompletedSeriesTapEvent
import app.analytics.event.EventListener
import app.analytics.event.EventLogger
import app.analytics.event.HomeBottomBannerTapEvent
import app.analytics.event.HomeRandomEpisodeBannerTap
import app.analytics.event.HomeSeriesCollectionBannerTap
import app.analytics.event.KandokuPointGetSeriesTap
import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import app.analytics.event.ZeroPtVolumeTapEvent
import app.graphql2.ApolloService
import app.graphql2.BannerData
import app.graphql2.TopUncachableQuery
import com.apollographql.apollo.exception.ApolloException
import com.torritor.cyvezo.domain.model.discover.CampaignId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.MagazineLabelId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import jp.co.jalvozo.cyvezo.domain.model.freeserial.FreeSerialOpenPageType
import jp.co.jalvozo.cyvezo.domain.model.id.RankingId
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging.Logger2
import time2.ZoneIds
import com.apollographql.apollo.cache.normalized.FetchPolicy
import app.graphql2.replaceVariableValue
import savedstate.delegates.savedStateValueDelegate
import java.time.Clock
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.util.Locale

/**
 * navigator receives every navigation, eventTracker every tap event, inAppMessaging the named
 * home-screen events, and savedStateHandle keeps the last random episode across process
 * recreation.
 */
class CyroZa(
    private val apolloService: ApolloService,
    private val preferencesRepository: AppPreferences,
    private val navigator: TopActions,
    private val eventTracker: EventListener,
    private val screenTracker: ScreenTracker,
    private val inAppMessaging: EventLogger,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel2() {
    /**
     * The collection started by the latest fetch; it is cancelled before a new one starts so two
     * watches never write uiState at once.
     */
    private var fetchJob: Job? = null
    /**
     * Starts as Error, not Loading, so the fetch in init passes the isLoading guard and
     * refreshIfNeeded sees no data yet.
     */
    private val uiStateFlow = MutableStateFlow<BannerState>(BannerState.Error)
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Holds a one-shot error wrapped in Event2; it stays null until a load fails, and hideError
     * clears it through consumeIf.
     */
    private val errorStateFlow = MutableStateFlow<Event2<NetworkState>?>(null)
    val errorState = errorStateFlow.asStateFlow()
    /**
     * Set only by fetchDailyTicketRewardAvailable; null until the first successful status check.
     */
    private val rewardedStateFlow = MutableStateFlow<Event2<Boolean>?>(null)
    val rewardedState = rewardedStateFlow.asStateFlow()

    /**
     * Kept in the SavedStateHandle so the no-repeat rule for random episodes survives process
     * recreation; null until a random episode has been opened.
     */
    private var previousOpenRandomEpisodeId: String? by savedStateValueDelegate(savedStateHandle)

    init {
        // The first load uses CacheFirst for BannerData, so cached banners can show before the
        // network answers.
        fetch(isRefresh = false)
    }

    fun hideError(error: NetworkState) {
        val currentError = errorStateFlow.value
        // consumeIf gets the error that was shown, so the event is cleared only when it matches;
        // with no current error the state stays null.
        errorStateFlow.value = currentError?.consumeIf(error)
    }

    fun isEveningHour(clock: Clock = Clock.systemDefaultZone()): Boolean {
        // The hour is taken in ZoneIds.tokyoZone, not the device zone; the clock parameter lets a
        // caller fix the time.
        val now = Instant.now(clock).atZone(ZoneIds.tokyoZone)
        val currentHour = now.hour
        // True for 17:00 through 18:59; 18:59 gives hour 18 and true, 19:00 gives hour 19 and
        // false.
        return currentHour in 17..18
    }

    fun fetchDailyTicketRewardAvailable() {
        viewModelScope.launch {
            // A failed request is absorbed by runCatching, so rewardedState keeps its previous
            // value and no error event is raised.
            runCatching {
                val response = apolloService.fetchDailyTicketRewardStatus()
                val isAvailable = response.userAccount.rewardAvailable
                // Wrapped in a new Event2 each time, so the same value still reaches observers as
                // a new event.
                rewardedStateFlow.value = Event2(isAvailable)
            }
        }
    }

    fun trackHomeScreenView(now: Instant = Instant.now()) {
        // Sent on every home view, before the seven-day check.
        inAppMessaging.sendEvent("before_screen_home")

        val firstLaunched = preferencesRepository.firstLaunchedAt

        // within 7 days after the first launch, or when the first launch is not recorded
        if (firstLaunched == Instant.MIN || Duration.between(firstLaunched, now).toDays() <= 7) {
            inAppMessaging.sendEvent("screen_home_within_seven_days")
        }

        screenTracker.trackScreen(ScreenRoute.HomeRoute)
    }


    fun refresh() {
        // Passes isRefresh = true so BannerData also skips the cache; a refresh during a load is
        // dropped by the isLoading guard.
        fetch(isRefresh = true)
    }

    private fun fetch(isRefresh: Boolean) {
        // Only one load at a time: while the state is Loading, further calls return without
        // restarting the watch.
        if (uiStateFlow.value.isLoading) {
            return
        }
        uiStateFlow.value = BannerState.Loading
        fetchJob?.cancel()
        // combine waits until both watches have emitted once, then emits again whenever either one
        // emits, always pairing the latest of each.
        fetchJob = combine(
            apolloService.watch(
                TopUncachableQuery(magazineLabel = "2026_01"),
                FetchPolicy.NetworkOnly
            ),
            apolloService.watch(
                BannerData(),
                if (isRefresh) FetchPolicy.NetworkOnly else FetchPolicy.CacheFirst
            )
        ) { uncachableResponse, bannerResponse ->
            uncachableResponse to bannerResponse
        }.onEach { (uncachableResponse, bannerResponse) ->
            val uncachableData = uncachableResponse.data
            val bannerData = bannerResponse.data
            // With no uncachable data the reward banners are an empty list, not null.
            val featureSeries = uncachableData?.let(::getSeriesList).orEmpty()
            // Each emission replaces the whole state, including any reward banners that
            // onReceivedReward cleared.
            uiStateFlow.value = BannerState.Loaded(
                cachableData = bannerData,
                uncachableData = uncachableData,
                rewardBanners = featureSeries
            )
        }.catch { throwable ->
            Logger2.logError(throwable)
            // catch only sees failures from the watches and from onEach, and the flow ends
            // afterwards, so nothing more is watched until the next fetch.
            val error = when (throwable) {
                is ApolloException -> NetworkState.Network
                else -> NetworkState.Unknown
            }
            // The state still becomes Loaded, with no data, so isLoading no longer blocks a later
            // fetch and refreshIfNeeded will load again.
            uiStateFlow.value = BannerState.Loaded(
                cachableData = null,
                uncachableData = null,
                rewardBanners = emptyList()
            )
            // Published after uiState so the screen already shows the empty state when the error
            // arrives.
            errorStateFlow.value = Event2(error)
        }.launchIn(viewModelScope)
    }

    /**
     * Does nothing unless a load has finished; in the Loading or Error state the reward banners
     * are left as they are.
     */
    fun onReceivedReward() {
        (uiStateFlow.value as? BannerState.Loaded)?.let { currentState ->
            uiStateFlow.value = currentState.copy(rewardBanners = listOf())
            // Clears rewardedAdBanners in the stored query data as well, using the same
            // magazineLabel as fetch; failures of that write are absorbed by runCatching.
            currentState.uncachableData?.let { currentUncachable ->
                viewModelScope.launch {
                    runCatching {
                        apolloService.replaceVariableValue(
                            query = TopUncachableQuery(magazineLabel = "2026_01"),
                            data = currentUncachable.copy(rewardedAdBanners = listOf())
                        )
                    }
                }
            }
        }
    }


    fun isDailyTicketRewardUri(uri: Uri): Boolean {
        // Only the path is compared, so host, scheme and query string do not matter; a URI with
        // path /rewarded_ad/daily_ticket matches, one with a trailing slash does not.
        return uri.path == "/rewarded_ad/daily_ticket"
    }

    fun onRankingClicked(rankingId: String? = null) {
        // A null rankingId stays null and is not wrapped in RankingId.
        navigator.onRankingMoreClick(
            rankingId = rankingId?.let { RankingId(it) }
        )
    }

    fun onSeriesTapped(seriesId: SeriesId, seriesTitle: String) {
        eventTracker.onEvent(
            KandokuPointGetSeriesTap(
                seriesId = seriesId,
                seriesTitle = seriesTitle
            )
        )
        navigator.onSeriesDetailClick(seriesId = seriesId)
    }

    fun onAdvertisedSeriesTapped(seriesId: SeriesId, seriesTitle: String) {
        eventTracker.onEvent(
            AdvertisedSeriesTapEvent(
                seriesId = seriesId,
                seriesTitle = seriesTitle
            )
        )
        navigator.onSeriesDetailClick(seriesId = seriesId)
    }

    fun onVerticalSeriesTapped(
        seriesId: SeriesId,
        seriesTitle: String,
        verticalSeriesListType: VerticalSeriesListType
    ) {
        val event = when (verticalSeriesListType) {
            // Each list type has its own event class; all three then open the same series detail
            // screen.
            VerticalSeriesListType.recommended ->
                ClickRecommendedSeries(
                    seriesId = seriesId,
                    seriesTitle = seriesTitle
                )

            VerticalSeriesListType.ticket ->
                ClickTicketSeries(
                    seriesId = seriesId,
                    seriesTitle = seriesTitle
                )

            VerticalSeriesListType.completed ->
                CompletedSeriesTapEvent(
                    seriesId = seriesId,
                    seriesTitle = seriesTitle
                )
        }
        eventTracker.onEvent(event)
        navigator.onSeriesDetailClick(seriesId = seriesId)
    }

    fun onVerticalSeriesListClicked(type: VerticalSeriesListType) {
        navigator.onVerticalSeriesListClick(type)
    }

    fun onCampaignSelected(target: CyvezoSeriesCampaignTarget) {
        // The campaign id is the target's raw value in lower case, independent of the device locale.
        val campaignId = CampaignId(target.rawValue.lowercase(Locale.ROOT))
        navigator.onCampaignClick(campaignId)
    }

    fun onFreeSerialDayClicked(dayOfWeek: DayOfWeek) {
        eventTracker.onEvent(
            ClickMoreOriginalSeriesEvent(
                dayOfWeek = dayOfWeek
            )
        )
        navigator.onFreeSerialOpenPageClick(
            type = FreeSerialOpenPageType.fromDayOfWeek(dayOfWeek)
        )
    }

    fun onOriginalSeriesClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        dayOfWeek: DayOfWeek
    ) {
        eventTracker.onEvent(
            ClickOriginalCardSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                dayOfWeek = dayOfWeek
            )
        )
        navigator.onSeriesDetailClick(seriesId = seriesId)
    }

    fun onRankingSeriesClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        rank: Int,
        rankingTitle: String
    ) {
        eventTracker.onEvent(
            ClickRankingSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                rank = rank,
                rankingTitle = rankingTitle
            )
        )
        navigator.onSeriesDetailClick(seriesId = seriesId)
    }


    fun onMagazineCardEpisodeClicked(
        episodeId: EpisodeId,
        episodeTitle: String,
        magazineLabelId: MagazineLabelId,
        magazineLabelTitle: String,
        seriesId: SeriesId,
        seriesTitle: String
    ) {
        eventTracker.onEvent(
            ClickMagazineCardEpisode(
                magazineLabelId = magazineLabelId,
                magazineLabelTitle = magazineLabelTitle,
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                episodeId = episodeId,
                episodeTitle = episodeTitle
            )
        )
        navigator.onEpisodeClick(episodeId = episodeId)
    }

    fun onLatestMagazineClicked(magazineDatabaseId: String, magazineLabel: String) {
        eventTracker.onEvent(
            ClickMoreLatestMagazineSeriesEvent(
                magazineLabelId = MagazineLabelId(magazineDatabaseId),
                magazineLabelTitle = magazineLabel
            )
        )
        navigator.onZenvelixMagazineClick(
            magazineDatabaseId = magazineDatabaseId,
            type = ZenvelixMagazineType.latest
        )
    }

    fun onBackNumberMagazineClicked(magazineDatabaseId: String, magazineLabel: String) {
        eventTracker.onEvent(
            ClickMoreBackNumberMagazineSeries(
                magazineLabelId = MagazineLabelId(magazineDatabaseId),
                magazineLabelTitle = magazineLabel
            )
        )
        navigator.onZenvelixMagazineClick(
            magazineDatabaseId = magazineDatabaseId,
            type = ZenvelixMagazineType.free
        )
    }

    fun onCampaignSeriesClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        campaignLabel: String
    ) {
        eventTracker.onEvent(
            ZeroPtVolumeTapEvent(
                campaignLabel = campaignLabel,
                seriesId = seriesId,
                seriesTitle = seriesTitle
            )
        )
        // Campaign series open through onSeriesLongClick, unlike the other series taps, which use
        // onSeriesDetailClick.
        navigator.onSeriesLongClick(seriesId = seriesId)
    }

    fun onEpisodeCommentClicked(episodeCommentRankingItem: BookSummary) {
        eventTracker.onEvent(
            CommentRankingTapEvent(
                rank = episodeCommentRankingItem.id,
                seriesId = episodeCommentRankingItem.url.series.id,
                seriesTitle = episodeCommentRankingItem.url.series.title,
                episodeId = EpisodeId(episodeCommentRankingItem.url.id),
                episodeTitle = episodeCommentRankingItem.url.title
            )
        )
        navigator.onEpisodeClick(episodeId = EpisodeId(episodeCommentRankingItem.url.id))
    }

    /**
     * These banners skip handleBannerDestination; the tap event carries banner.url while
     * openBannerLink uses banner.thumbnailUrl.
     */
    fun onBannerClicked(banner: Episode, loadRewardedAd: () -> Unit) {
        val url = banner.url
        if (url != null) {
            eventTracker.onEvent(HomeBottomBannerTapEvent(url = url))
        }
        openBannerLink(banner, loadRewardedAd)
    }

    fun onSmallBannerClicked(
        banner: Episode,
        loadRewardedAd: () -> Unit
    ) {
        // A marker that is handled ends the tap here, so no ClickSmallBanner event is sent and no
        // link is opened.
        if (handleBannerDestination(
                banner.badge,
                banner.id
            )
        ) return

        banner.url?.let {
            eventTracker.onEvent(ClickSmallBanner(url = it))
        }
        openBannerLink(banner, loadRewardedAd)
    }

    fun onTopBannerClicked(
        banner: Episode,
        loadRewardedAd: () -> Unit
    ) {
        if (handleBannerDestination(
                banner.badge,
                banner.id
            )
        ) return

        // The tap event is sent only when the banner has a url; the link is opened either way.
        banner.url?.let {
            eventTracker.onEvent(
                ClickTopBanner(
                    url = it,
                    groupName = banner.status
                )
            )
        }
        openBannerLink(banner, loadRewardedAd)
    }

    /**
     * Returns true only when the marker has been handled here, logged and navigated; false lets
     * the caller log and open the banner link.
     */
    private fun handleBannerDestination(marker: Episode.Marker?, id: String): Boolean {
        when (marker) {
            is Episode.EpisodeCredit -> {
                // The notice is opened with the marker's id value, which is also logged as the
                // series id, with no title.
                val seriesId = marker.id.value
                eventTracker.onEvent(
                    HomeSeriesCollectionBannerTap(
                        seriesId = seriesId,
                        seriesTitle = null
                    )
                )
                navigator.onNoticeClick(id = seriesId)
                return true
            }

            is Episode.EpisodeLinks -> {
                // avoid opening the same random episode twice in a row
                val randomBanner = if (marker.url.size > 1) {
                    marker.url.filter {
                        it.id != previousOpenRandomEpisodeId
                    }
                } else {
                    marker.url
                }.randomOrNull()
                if (randomBanner != null) {
                    val episodeId = randomBanner.id
                    // Stored before navigating so the next tap excludes this episode.
                    previousOpenRandomEpisodeId = episodeId
                    eventTracker.onEvent(
                        HomeRandomEpisodeBannerTap(
                            seriesId = randomBanner.thumbnailUrl.id,
                            seriesTitle = randomBanner.thumbnailUrl.title,
                            episodeId = EpisodeId(episodeId),
                            episodeTitle = randomBanner.title,
                            bannerId = id
                        )
                    )
                    navigator.onEpisodeReadClick(
                        episodeId = EpisodeId(episodeId)
                    )
                    return true
                }
            }

            // A null marker, or a random pick that found nothing, falls through to return false.
            null -> Unit
        }
        return false
    }

    private fun openBannerLink(banner: Episode, loadRewardedAd: () -> Unit) {
        // A banner without thumbnailUrl does nothing when tapped.
        val url = banner.thumbnailUrl ?: return
        val uri = Uri.parse(url) ?: return
        if (isDailyTicketRewardUri(uri)) {
            // The caller's callback loads the rewarded ad; the navigator is not used for this
            // path.
            loadRewardedAd()
        } else {
            // Every other URI is left to the navigator, which receives the whole banner.
            navigator.onBannerClick(banner)
        }
    }

    fun onUnlimitedChargeSeriesClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        itemIndex: Int
    ) {
        eventTracker.onEvent(
            ClickUnlimitedChargeSeries(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                index = itemIndex
            )
        )
        // Opens through onSeriesClick, not onSeriesDetailClick as the other series taps do.
        navigator.onSeriesClick(seriesId = seriesId)
    }

    fun onUnlimitedChargeEpisodeClicked(
        seriesId: SeriesId,
        seriesTitle: String,
        episodeId: EpisodeId,
        episodeTitle: String
    ) {
        eventTracker.onEvent(
            ClickUnlimitedChargeEpisode(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                episodeId = episodeId,
                episodeTitle = episodeTitle,
            )
        )
        navigator.onEpisodeClick(episodeId = episodeId)
    }


    fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
        // Passes the lifecycle owner and NavController through to the navigator.
        navigator.bind(lifecycle, navController)
    }

    // The names TopFragment calls these by.

    fun startObserving(lifecycle: LifecycleOwner, navController: NavController) =
        bindNavigation(lifecycle, navController)

    /** Loads again when the last load gave no home data; a load in progress is left alone. */
    fun refreshIfNeeded() {
        // Also true before any load and after a failed one, because both leave cachableData null;
        // the reload uses CacheFirst for banners.
        if ((uiStateFlow.value as? BannerState.Loaded)?.cachableData == null) fetch(isRefresh = false)
    }

    fun consumeError(error: NetworkState) = hideError(error)

    /** Whether the daily ticket reward can be had, once per fetchDailyTicketRewardAvailable. */
    val rewardResultFlow get() = rewardedState

    /**
     * Campaign banners get the top-banner handling, marker check included.
     */
    fun onCampaignBannerClicked(banner: Episode, loadRewardedAd: () -> Unit) =
        onTopBannerClicked(banner, loadRewardedAd)

    /**
     * Reward banners get the small-banner handling, marker check included.
     */
    fun onRewardBannerClicked(banner: Episode, loadRewardedAd: () -> Unit) =
        onSmallBannerClicked(banner, loadRewardedAd)

    /**
     * Follows onBannerClicked, so no marker check is made.
     */
    fun onCampaignClicked(banner: Episode, loadRewardedAd: () -> Unit) =
        onBannerClicked(banner, loadRewardedAd)

    fun onFeaturedSelected(seriesId: SeriesId, seriesTitle: String) = onSeriesTapped(seriesId, seriesTitle)

    fun onDaysSeriesLatestClicked(seriesId: SeriesId, seriesTitle: String, dayOfWeek: DayOfWeek) =
        onOriginalSeriesClicked(seriesId, seriesTitle, dayOfWeek)

    fun onDaysDayClicked(dayOfWeek: DayOfWeek) = onFreeSerialDayClicked(dayOfWeek)

    fun onSeriesListMore(type: VerticalSeriesListType) = onVerticalSeriesListClicked(type)

    /**
     * Unlike onCampaignSelected, the given id is used as it is, without lower-casing.
     */
    fun onCampaignMoreClicked(campaignId: CampaignId) = navigator.onCampaignClick(campaignId)

    fun onMagazineEpisodeClicked(
        episodeId: EpisodeId,
        episodeTitle: String,
        magazineLabelId: MagazineLabelId,
        magazineLabelTitle: String,
        seriesId: SeriesId,
        seriesTitle: String
    ) = onMagazineCardEpisodeClicked(episodeId, episodeTitle, magazineLabelId, magazineLabelTitle, seriesId, seriesTitle)

    /**
     * Opens the magazine as the latest type.
     */
    fun onMagazineClicked(magazineDatabaseId: String, magazineLabel: String) =
        onLatestMagazineClicked(magazineDatabaseId, magazineLabel)

    /**
     * Opens the magazine as the free type and logs a back-number event.
     */
    fun onMagazineListClicked(magazineDatabaseId: String, magazineLabel: String) =
        onBackNumberMagazineClicked(magazineDatabaseId, magazineLabel)

    /** The ranking header's action: the rankings screen. */
    fun refreshHeadline() = onRankingClicked()

    /** Whether a user is logged in (the point-gettable section is only for them). */
    fun isLoggedIn(): Boolean = AppLinks.isLoggedIn

    /** An episode of the rewarded-ad section: logged as an unlimited-charge episode tap, then opened. */
    fun onRewardedEpisodeClicked(seriesId: SeriesId, seriesTitle: String, episodeId: EpisodeId, episodeTitle: String) =
        onUnlimitedChargeEpisodeClicked(seriesId, seriesTitle, episodeId, episodeTitle)

    /** A series of the reward items: logged with its position, then its page opened. */
    fun onRewardItemClicked(seriesId: SeriesId, seriesTitle: String, itemIndex: Int) =
        onUnlimitedChargeSeriesClicked(seriesId, seriesTitle, itemIndex)
}
