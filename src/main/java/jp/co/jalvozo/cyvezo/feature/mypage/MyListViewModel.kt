/*
 * Drives a paged, filterable list screen: it pages a GraphQL list query, turns each edge into a
 * card joined with locally stored view times, filters the cards by the selected update filter and
 * publishes them as UiState. A new pager is built whenever a refresh is requested, the viewer
 * state stream emits or the filter changes. Each new pager fetches its first page before its page
 * flow feeds the list. The chosen filter is written back to the injected FilterState.
 * openSeriesDetail sets a flag that the next list emission reads to decide whether to fall back to
 * the All filter.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.event.EventListener
import app.analytics.event.MyListNotificationTapped as MyListNotificationTap
import app.analytics.event.MyListTapped
import app.analytics.event.NotificationFilter
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.PageInfo
import app.common.strings.toImageUriTemplate
import app.graphql2.ApolloService
import app.graphql2.MyPageMyListQuery
import app.graphql2.MyPageMyListQuery.Data2.UserAccount.Mylist.Edge.Node.LatestVolume.VolumeEdge.VolumeEdgeNode.Casts.asVolumeNode
import app.graphql2.QueryPager
import app.graphql2.VisitMylistMutation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import app.logging.Logger2
import app.mypage.MyPageSeries
import app.viewtime.ViewTimeRepository
import app.cyvezo.schema.MylistFilter
import app.cyvezo.schema.MylistSorting
import time2.tokyoZone
import app.view.UiState
import app.view.setSuccess as setData
import app.view.setError
import app.view.setLoading
import app.view.setRefreshing
import app.account.usecase.ViewerStateStream
import app.model.time.SeriesTime
import app.viewmodel2.BaseViewModel2

/**
 * Suppresses the opt-in warning for the experimental flatMapLatest operator used below.
 */
@Suppress("OPT_IN_USAGE")
class MyListViewModel(
    private val apolloService: ApolloService,
    seriesDetailViewTimeRepository: ViewTimeRepository,
    observeAuthenticationUpdate: ViewerStateStream,
    private val queryPagerFactory:
        ((ApolloService, MyPageMyListQuery, (PageInfo, MyPageMyListQuery) -> MyPageMyListQuery, (ApolloResponse<MyPageMyListQuery.Data2>) -> PageInfo, (MyPageMyListQuery.Data2?, ApolloResponse<MyPageMyListQuery.Data2>) -> MyPageMyListQuery.Data2) -> QueryPager<MyPageMyListQuery.Data2>),
    private val navigator: MyPageNavigator,
    private val eventTracker: EventListener,
    private val lastSelectedFilter: FilterState
): BaseViewModel2() {

    /**
     * Convenience constructor that uses QueryPager.Companion::invoke as the pager factory.
     */
    constructor(
        apolloService: ApolloService,
        seriesDetailViewTimeRepository: ViewTimeRepository,
        observeAuthenticationUpdate: ViewerStateStream,
        navigator: MyPageNavigator,
        eventTracker: EventListener,
        selectedFilter: FilterState
    ) : this(
        apolloService,
        seriesDetailViewTimeRepository,
        observeAuthenticationUpdate,
        QueryPager.Companion::invoke,
        navigator,
        eventTracker,
        selectedFilter
    )

    /**
     * Set by openSeriesDetail and cleared by the next list emission, so only that one emission can
     * trigger a reset to All.
     */
    private var seriesSelected = false

    /**
     * Only a change of value matters here, since each increment triggers a new pager; the count
     * itself is never read.
     */
    private val refreshCount:
            MutableStateFlow<Int> = MutableStateFlow(0)

    private val listState: MutableStateFlow<UiState<MyListState>>
            = MutableStateFlow(UiState())
    val listStateFlow: StateFlow<UiState<MyListState>>
            = listState.asStateFlow()

    /**
     * Starts from the filter saved in FilterState, so the last choice survives a new ViewModel.
     */
    private val filterState: MutableStateFlow<UpdateFilter>
            = MutableStateFlow(lastSelectedFilter.currentFilter)
    val filterFlow: StateFlow<UpdateFilter>
            = filterState.asStateFlow()

    // A new pager is created on refresh, on authentication updates and on every filter change
    private val pagerFlow: StateFlow<QueryPager<MyPageMyListQuery.Data2>?>
            = merge(refreshCount, observeAuthenticationUpdate.states)
        .flatMapLatest { filterState }
        .map { createPager(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Loading is shown until the first page is mapped.
        listState.setLoading()

        // The pager's first page is fetched, suspending, before its pageFlow is collected;
        // flatMapLatest drops the previous pager's pages. combine re-maps the cards whenever
        // either pages or view times emit, and a missing mylist gives an empty list.
        pagerFlow
            .filterNotNull()
            .onEach { fetch(it) }
            .flatMapLatest { it.pageFlow }
            .combine(seriesDetailViewTimeRepository.getViewTimes().asFlow()) { response, viewTimeList ->
                response.data?.userAccount?.mylist?.let { mylist ->
                    mylist.edges.map { toCardItem(it, viewTimeList) }
                } ?: emptyList()
            }
            .onEach { cards ->
                val currentFilter = filterState.value
                // Filtering also runs on the client, because createPager sends no server filter
                // for FreeUpdate and PaidUpdate.
                val list = cards.filterByType(currentFilter)
                // After opening a series, fall back to All when the selected filter no longer matches anything
                val resetFilter = seriesSelected && currentFilter != UpdateFilter.All && list.isEmpty()
                // Cleared before the branch so that later emissions, such as pagination, never
                // reset the filter.
                seriesSelected = false
                if (resetFilter) {
                    // Changing the filter builds a new unfiltered pager; no data is set here, so
                    // the old state stays until that pager emits.
                    filterState.value = UpdateFilter.All
                } else {
                    // The filter bar is hidden only when the unfiltered list is empty under All.
                    // An empty ChargeComplete result still shows it, so the user can switch back.
                    val showFilter = !(cards.isEmpty() && currentFilter == UpdateFilter.All)
                    // hasNextPage is read from the pager currently held in pagerFlow.
                    listState.setData(
                        MyListState(list, pagerFlow.value?.hasNextPage ?: false, showFilter)
                    )
                }
            }
            .catch {
                // Errors from the page flow or from mapping are reported and shown as error state.
                Logger2.report(it)
                listState.setError(it)
            }
            .launchIn(viewModelScope)

        // Runs for the initial value as well as for every later change.
        filterState
            .onEach { lastSelectedFilter.currentFilter = it }
            .launchIn(viewModelScope)
    }

    /**
     * Ticket fields stay null when the node has no ticket, and the thumbnail falls back to the
     * sub-thumbnail template.
     */
    private fun toCardItem(edge: MyPageMyListQuery.Data2.UserAccount.Mylist.Edge, viewTimeList: List<SeriesTime>): MyPageSeries {
        val node = edge.node
        return MyPageSeries(
            seriesId = node.databaseId,
            id = node.graphqlId,
            title = node.title,
            titleKana = node.titleKana,
            authorName = node.author.name,
            thumbnailImageUriTemplate = (node.thumbnailUriTemplate ?: node.subThumbnailUriTemplate)?.toImageUriTemplate(),
            ticketCharged = node.ticket?.isCharged,
            ticketChargedAt = node.ticket?.chargedAt,
            hasNewEpisode = node.hasNewEpisode,
            latestEpisodePublishedAt = node.latestEpisode?.publishedAt,
            latestFreeEpisodePublishedAt = node.latestFreeEpisode?.publishedAt,
            latestFreeEpisodeFreeTermStartAt = node.latestFreeEpisode?.freeTermStartAt,
            latestPaidEpisodePublishedAt = node.latestPaidEpisode?.publishedAt,
            latestVolumeOpenAt = node.latestVolume.edges.firstOrNull()?.node?.asVolumeNode()?.openAt,
            viewTime = viewTimeList.firstOrNull { series -> series.seriesId == node.id }?.time?.toInstant()?.atZone(tokyoZone),
            dralaTecEndAt = node.ticket?.unlimitedChargeEndAt,
            dralaTecAvailable = node.ticket?.availableUnlimitedCharge,
            notifyEnabled = node.visitorCanReceiveNotification
        )
    }

    /**
     * Only ChargeComplete and NewVolumeReleased have a server-side filter and their own sort
     * order.
     */
    private fun createPager(filter: UpdateFilter): QueryPager<MyPageMyListQuery.Data2> {
        val (mylistFilter, mylistSorting) = when(filter) {
            UpdateFilter.ChargeComplete -> MylistFilter.TicketChargedOnly to MylistSorting.MylistSortingTicketChargeDateDesc
            UpdateFilter.NewVolumeReleased -> MylistFilter.VolumeReleasedOnly to MylistSorting.MylistSortingVolumeUpdateDateDesc
            else -> null to MylistSorting.MylistSortingUpdateDateDesc
        }
        // Next pages copy the first query with after set to the last endCursor, so filter and sort
        // are kept. dataOrThrow makes a response without data throw during paging.
        return queryPagerFactory(
            apolloService,
            MyPageMyListQuery(filter = Optional.presentIfNotNull(mylistFilter), sort = Optional.present(mylistSorting)),
            { pageInfo, firstQuery ->
                firstQuery.copy(after = Optional.present(pageInfo.endCursor))
            },
            { response: ApolloResponse<MyPageMyListQuery.Data2> -> response.dataOrThrow().userAccount.mylist.pageInfo
            },
            { data, networkResponse ->
                val mergeData = networkResponse.dataOrThrow()
                // The first response is taken as it is.
                if (data == null) {
                    mergeData
                } else {
                    // Later pages only append edges; the merged data keeps the mylist pageInfo of
                    // the first page, while the pager reads PageInfo from each response
                    // separately.
                    data.userAccount.let { userAccount ->
                        data.copy(userAccount = userAccount.copy(
                            mylist = userAccount.mylist.copy(
                                edges = userAccount.mylist.edges + mergeData.userAccount.mylist.edges
                            )
                        ))
                    }
                }
            },
        )
    }

    /**
     * Only failures are handled here; successful pages arrive through the pager's pageFlow.
     */
    private suspend fun fetch(pager: QueryPager<MyPageMyListQuery.Data2>) {
        pager.fetchNext()
            .onFailure {
                Logger2.report(it)
                listState.setError(it)
            }
    }

    private fun List<MyPageSeries>.filterByType(filter: UpdateFilter): List<MyPageSeries> {
        return when (filter) {
            UpdateFilter.ChargeComplete -> {
                // A null ticketCharged counts as not charged.
                this.filter { it.ticketCharged == true }
            }
            UpdateFilter.NewVolumeReleased -> {
                this.filter { it.hasVolumeUpdate }
            }
            UpdateFilter.FreeUpdate -> {
                this.filter { it.hasFreeEpisodeUpdate }
            }
            UpdateFilter.PaidUpdate -> {
                this.filter { it.hasPaidEpisodeUpdate }
            }
            else -> this
        }
    }

    /**
     * Reads from the cache only. If the read throws, true is returned, so the visit mutation is
     * still sent.
     */
    private suspend fun shouldSendVisitMylistMutation(): Boolean = try {
        apolloService.getVisitorCanChallengeMylistMissionFromCache()
    } catch (e: Exception) {
        Logger2.log(e)
        true
    }

    fun fetchMore() {
        // Does nothing when there is no pager yet or the pager reports no next page.
        pagerFlow.value?.takeIf { it.hasNextPage }?.let {
            viewModelScope.launch {
                fetch(it)
            }
        }
    }

    fun refresh() {
        listState.setRefreshing()
        // Each new value makes pagerFlow rebuild the pager from the current filter, so paging
        // starts over.
        refreshCount.value += 1
    }

    fun setFilter(filter: UpdateFilter) {
        // Setting the same filter again emits nothing from the StateFlow, so no new pager is
        // built.
        filterState.value = filter
    }

    fun openSeriesDetail(id: SeriesId, title: String) {
        seriesSelected = true
        val currentFilter = filterState.value
        // valueOf needs a NotificationFilter constant with the same name as each UpdateFilter;
        // otherwise it throws.
        navigator.openSeries(id, isNewVolumeReleased = currentFilter == UpdateFilter.NewVolumeReleased)
        eventTracker.onEvent(
            MyListTapped(
                seriesId = id,
                seriesTitle = title,
                NotificationFilter.valueOf(currentFilter.name),
            )
        )
    }

    fun bindNavigation(lifecycleOwner: LifecycleOwner, navController: NavController) {
        navigator.bind(lifecycleOwner, navController)
    }

    fun toggleNotification(id: SeriesId) {
        viewModelScope.launch {
            runCatching {
                // Searches only the list currently shown, which is the filtered one; an id that is
                // not in it sends no event and no request.
                listState.value.data?.list?.find { it.seriesId == id }?.let {
                    // A null notifyEnabled is treated as disabled, so the action is Add.
                    val action = if (it.notifyEnabled == true) MyListNotificationTap.NotificationAction.Remove else MyListNotificationTap.NotificationAction.Add
                    eventTracker.onEvent(MyListNotificationTap(
                        seriesId = id,
                        seriesTitle = it.title,
                        notificationAction = action
                    ))
                    // The list state is not updated here, so notifyEnabled changes only when new
                    // data arrives.
                    apolloService.saveSeriesToMyList(it)
                }
                // Makes the block's result Unit whether or not the series was found.
                Unit
            }
                .onSuccess {
                    Logger2.info("updateSeriesNotificationSetting success")
                }
                .onFailure {
                    // Failures are only logged, so the list state does not change.
                    Logger2.reportFailure(it, "updateSeriesNotificationSetting failed")
                }
        }
    }

    fun onResume() {
        viewModelScope.launch {
            runCatching {
                // Any failure of the cache check or of the mutation is caught by runCatching and
                // ignored.
                if (shouldSendVisitMylistMutation()) {
                    apolloService.mutation(VisitMylistMutation())
                }
            }
        }
    }
}
