/*
 * Builds the reading-history list for the my-page screen and the filter applied to it.
 * loadHistories observes books from the reading-history repository (passing 100), watches a series
 * query for their series ids, and pairs each series with its stored view time into uiState. The
 * state flow then filters and sorts that loaded list by the selected UpdateFilter, so changing the
 * filter never reloads data. Loads restart on construction, on each viewer-state emission, on
 * refresh and after deletions. My-list changes and opening a series also send analytics events.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.account.usecase.ViewerStateStream
import app.analytics.event.EventListener
import app.analytics.event.MyListButtonTapEvent
import app.analytics.event.ReadingHistoryTapEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList as SeriesRecord
import app.graphql2.MyPageSeriesListQuery.Data2.SeriesList.LatestVolume.Edge.VolumeNode
import app.graphql2.ApolloService
import app.graphql2.MyPageSeriesListQuery
import app.common.strings.toImageUriTemplate
import app.mypage.MyPageSeries
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.feature.mypage.ListLoadState.IsLoaded
import jp.co.jalvozo.cyvezo.feature.mypage.ListLoadState.Loading
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter.All
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter.ChargeComplete
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter.FreeUpdate
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter.NewVolumeReleased
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter.PaidUpdate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import app.logging.Logger2
import app.model.time.SeriesTime
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.billing2.BookRepository
import app.viewtime.ViewTimeRepository
import com.apollographql.apollo.cache.normalized.FetchPolicy as j
import time2.ZoneIds

/**
 * uiState is written only by the loadHistories pipeline. filterState is written by setFilter and
 * by the automatic reset inside state.
 */
class HistoryViewModel(
  private val apolloService: ApolloService,
  private val readingHistoryRepository: BookRepository,
  private val seriesDetailViewTimeRepository: ViewTimeRepository,
  private val observeAuthenticationUpdate: ViewerStateStream,
  private val eventTracker: EventListener,
  private val defaultDispatcher: CoroutineDispatcher,
  private val navigator: MyListSeriesListener,
  private val lastSelectedFilter: FilterState,
  private val addSeriesToMyList: SeriesLoader,
  private val removeSeriesFromMyList: SeriesReader,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Starts from the filter kept in lastSelectedFilter, so the last choice comes back when the
   * screen is rebuilt.
   */
  private val filterState = MutableStateFlow(lastSelectedFilter.currentFilter)
  val filterFlow: StateFlow<UpdateFilter> = filterState.asStateFlow()

  private val uiState: MutableStateFlow<ListLoadState> = MutableStateFlow(Loading)

  /**
   * This is recomputed on every emission of either flow, while uiState itself keeps the unfiltered
   * list. Non-loaded states pass through unchanged.
   */
  val state: Flow<ListLoadState> = uiState.combine(filterState) { uiModel, filter ->
    if (uiModel is IsLoaded) {
      var series = uiModel.data.filterByType(filter)

      series = series.sortByFilter(filter)

      // Example: the user opens a series under FreeUpdate, then comes back and that filter now
      // yields no rows. filterState becomes All, which re-runs this lambda with the full list. The
      // flag is consumed by the first loaded emission after openSeriesDetail, even when the list
      // is not empty.
      val resetFilter = hasPendingAction && series.isEmpty() && filter != All
      hasPendingAction = false
      if (resetFilter) {
        filterState.value = All
      }

      uiModel.copy(data = series)
    } else {
      uiModel
    }
  }

  /**
   * Holds the collector launched by loadHistories. It is cancelled before each relaunch so only
   * one pipeline writes uiState.
   */
  private var watchJob: Job? = null

  init {
    // The first load uses CacheFirst. Each viewer-state emission collected in observeAccount
    // reloads with NetworkFirst.
    loadHistories(isRefresh = false)
    observeAccount()

    // Saves every filter value, including the initial one, back into the shared FilterState.
    filterState
      .onEach { lastSelectedFilter.currentFilter = it }
      .launchIn(viewModelScope)
  }

  private var hasPendingAction = false

  /**
   * viewTime comes from the first entry whose seriesId equals databaseId, shifted to the Tokyo
   * zone; it is null when none matches. The thumbnail falls back to the sub thumbnail.
   * latestVolumeOpenAt is read only from the first edge, and only if its node is a VolumeNode.
   */
  private fun SeriesRecord.toSeriesItem(viewTimeList: List<SeriesTime>): MyPageSeries {
    val viewTime: ZonedDateTime? =
      viewTimeList.firstOrNull { it.seriesId == databaseId }?.time?.toInstant()
        ?.atZone(ZoneIds.tokyoZone)

    return MyPageSeries(
      seriesId = databaseId,
      id = id,
      title = title,
      titleKana = titleKana,
      authorName = author.name,
      thumbnailImageUriTemplate = (thumbnailUriTemplate ?: subThumbnailUriTemplate)?.toImageUriTemplate(),
      ticketCharged = ticket?.isCharged,
      ticketChargedAt = ticket?.chargedAt,
      hasNewEpisode = hasNewEpisode,
      latestEpisodePublishedAt = latestEpisode?.publishedAt,
      latestFreeEpisodePublishedAt = latestFreeEpisode?.publishedAt,
      latestFreeEpisodeFreeTermStartAt = latestFreeEpisode?.freeTermStartAt,
      latestPaidEpisodePublishedAt = latestPaidEpisode?.publishedAt,
      latestVolumeOpenAt = (latestVolume.edges.firstOrNull()?.node as? VolumeNode)?.openAt,
      viewTime = viewTime,
      dralaTecEndAt = ticket?.unlimitedChargeEndAt,
      dralaTecAvailable = ticket?.availableUnlimitedCharge,
      isMylisted = mylisted,
      notifyEnabled = visitorCanReceiveNotification,
    )
  }

  /**
   * The comparisons use == true, so a null flag drops the item. All, and any value not listed,
   * returns the list as is.
   */
  private fun List<MyPageSeries>.filterByType(filter: UpdateFilter): List<MyPageSeries> =
    when (filter) {
      ChargeComplete ->
        this.filter { it.ticketCharged == true }

      FreeUpdate ->
        this.filter { it.hasFreeEpisodeUpdate == true }

      PaidUpdate ->
        this.filter { it.hasPaidEpisodeUpdate == true }

      NewVolumeReleased ->
        this.filter { it.hasVolumeUpdate == true }

      else -> this
    }

  private fun observeAccount() {
    viewModelScope.launch {
      observeAuthenticationUpdate.states.collect {
        loadHistories(true)
      }
    }
  }

  private fun List<MyPageSeries>.sortByFilter(filter: UpdateFilter): List<MyPageSeries> {
    val selector: Comparator<MyPageSeries> = when (filter) {
      // compareByDescending treats null as smallest, so entries with no date sort last. Example:
      // dates of June, null and May order as June, May, null.
      ChargeComplete -> compareByDescending { it.ticketChargedAt }

      FreeUpdate, PaidUpdate -> compareByDescending { it.latestEpisodePublishedAt }

      NewVolumeReleased -> compareByDescending { it.latestVolumeOpenAt }

       else -> return this
    }
    // 選択したフィルターにない場合はタイトル昇順
    return this.sortedWith(
      comparator = selector.thenBy { it.titleKana ?: it.title },
    )
  }

  private fun loadHistories(isRefresh: Boolean) {

    // Only an already loaded state is flagged as refreshing. A Loading state stays Loading.
    uiState.update {
      when {
        isRefresh && it is IsLoaded -> it.copy(isRefreshLoading = true)
        else -> it
      }
    }

    watchJob?.cancel()
    watchJob =
      combine(
        readingHistoryRepository.observeBooks(100)
          .flatMapLatest {
            val seriesIds = it.map { it.seriesId }
            // A refresh prefers the network, and any other load prefers the cache.
            apolloService.watch(
              query = MyPageSeriesListQuery(
                seriesIds = seriesIds
              ),
              fetchPolicy = if (isRefresh) j.NetworkFirst else j.CacheFirst
            )
          },
        seriesDetailViewTimeRepository.getViewTimes().asFlow(),
      ) { response, viewTimes ->
        response.data?.seriesList.orEmpty().map { series ->
          series.toSeriesItem(viewTimes)
        }
      }
        .onEach { data ->
          uiState.value = IsLoaded(
            data = data,
            isFilterEnabled = data.isNotEmpty()
          )
        }
        .catch {
          // Any upstream error ends this pipeline with an empty, filter-disabled list. No further
          // updates come until loadHistories runs again.
          Logger2.d(it)
          uiState.value = IsLoaded(
            data = emptyList(),
            isFilterEnabled = false
          )
        }
        .launchIn(viewModelScope)
  }

  /**
   * The event is sent before the request, and a failure in either is only logged. uiState is not
   * touched here.
   */
  fun addToMylist(seriesId: SeriesId, title: String) {
    viewModelScope.launch {
      runCatching {
        eventTracker.onEvent(
          MyListButtonTapEvent(
            seriesId = seriesId,
            seriesTitle = title,
            action = MyListButtonTapEvent.MyListButtonAction.Add
          )
        )
        addSeriesToMyList.fetchSeries(seriesId)
          .await()
      }.onFailure {
        Logger2.e(it, "addToMyList Failed")
      }
    }
  }

  fun deleteAllReadingHistories() {
    // sync() runs on defaultDispatcher. The reload is relaunched in viewModelScope's own context,
    // so watchJob and uiState are changed there and not on defaultDispatcher.
    viewModelScope.launch(defaultDispatcher) {
      readingHistoryRepository.sync()
      viewModelScope.launch { loadHistories(isRefresh = false) }
    }
  }

  fun deleteReadingHistory(seriesId: SeriesId) {
    viewModelScope.launch(defaultDispatcher) {
      // Same order as deleteAllReadingHistories: the repository call finishes before the list
      // reloads.
      readingHistoryRepository.fetchSeriesBooks(seriesId)
      viewModelScope.launch { loadHistories(isRefresh = false) }
    }
  }

  fun refresh() {
    loadHistories(isRefresh = true)
  }

  /**
   * Same flow as addToMylist, with the Remove action and the SeriesReader call.
   */
  fun removeFromMylist(seriesId: SeriesId, title: String) {
    viewModelScope.launch {
      runCatching {
        eventTracker.onEvent(
          MyListButtonTapEvent(
            seriesId = seriesId,
            seriesTitle = title,
            action = MyListButtonTapEvent.MyListButtonAction.Remove
          )
        )
        removeSeriesFromMyList.fetchSeries(seriesId)
          .await()
      }.onFailure {
        Logger2.e(it, "removeFromMyList Failed")
      }
    }
  }

  fun setFilter(filter: UpdateFilter) {
    filterState.value = filter
  }

  fun openSeriesDetail(seriesId: SeriesId, seriesTitle: String) {
    // This arms the empty-filter reset checked in state when the list next loads.
    hasPendingAction = true
    val updateFilter = filterState.value
    // The navigator is told whether the series was opened from the NewVolumeReleased filter. The
    // tap event records the filter's event value.
    navigator.openSeries(seriesId, updateFilter == NewVolumeReleased)
    eventTracker.onEvent(
      ReadingHistoryTapEvent(
        seriesId, seriesTitle,
        updateFilter.toEventValue()
      )
    )
  }

  /**
   * This forwards the binding to the navigator that openSeriesDetail calls.
   */
  fun bindNavigation(lifecycle: LifecycleOwner, navController: NavController) {
    navigator.bind(lifecycle, navController)
  }

  /** Pull-to-refresh on the history screen. */
  fun onRefresh() = refresh()

  /** The confirm dialog's "delete" answer. */
  fun deleteAllHistory() = deleteAllReadingHistories()

  /**
   * This is the same as setFilter; both only replace filterState's value.
   */
  fun selectFilter(filter: UpdateFilter) = setFilter(filter)
}
