/*
 * Shows the user's list of series as a Compose list inside a view-based fragment, with
 * pull-to-refresh, an optional filter bar and loading of more items when the end of the list comes
 * into view. The view model's list state is mapped into series items in the local uiState flow.
 * The filter flow separately sets the empty-list message in that same flow. The Compose content in
 * recyclerView reads only uiState and shows either that message or a LazyColumn. Row taps and the
 * filter bar call back into the view model.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.view.NestedScrollInteropBox
import app.view.nestedScrollInterop
import app.view.nestedScrollInteropForNonScrollable as verticalScrollInterop
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentMyListBinding
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import coroutine.launchWhenStartedIn
import coroutine.repeatOnStartedIn
import app.mypage.MyPageSeries
import fragment.viewbinding.viewBinding
import jp.co.jalvozo.cyvezo.feature.mypage.UpdateFilter as MyPageSeriesFilter

/**
 * マイシリーズを表示する画面.
 */
class MyListFragment : MyListFragmentBase(R.layout.fragment_my_list), FragmentProvider {
    private val binding: FragmentMyListBinding by viewBinding { FragmentMyListBinding.bind(it) }

    private val viewModel: MyListViewModel by viewModels()

    @Inject lateinit var screenTracker: ScreenTracker

    /**
     * Written by updateItems and by the filter collector, and read by the composition. Both
     * writers use update with copy, so each changes only its own field and keeps the other's.
     */
    private val uiState = MutableStateFlow(ListUi())

    override val fragment: Fragment get() = this

    /**
     * Runs every time the fragment returns to the foreground, so the screen is tracked again and
     * the view model is notified on each resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(ScreenRoute.MypageRoute.MylistRoute)
        viewModel.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.recyclerView.setContent {
            val listUi = uiState.collectAsState().value
            NestedScrollInteropBox {
                // An empty list shows a message only once the filter collector has set one. Until
                // filterFlow emits, messageStringId is null and nothing is drawn.
                if (listUi.items.isEmpty()) {
                    if (listUi.messageStringId != null) {
                        EmptyListMessage(
                            listUi.messageStringId,
                            Modifier.verticalScrollInterop(),
                            PaddingValues(bottom = bottomContentPadding),
                        )
                    }
                } else {
                    LazyColumn(
                        modifier =
                        Modifier
                            .fillMaxSize()
                            .nestedScrollInterop(),
                        contentPadding = PaddingValues(bottom = bottomContentPadding),
                    ) {
                        itemsIndexed(
                            items = listUi.items,
                            key = { _, item ->
                                when (item) {
                                    is ListItem.Series -> item.item.key
                                }
                            },
                        ) { index, item ->
                            when (item) {
                                is ListItem.Series -> item.item.Content(index)
                            }
                        }
                        // 末尾の項目が表示されたら続きを読み込む
                        item {
                            // The effect starts each time this trailing item enters composition. A
                            // list short enough to show the trailer at once calls fetchMore
                            // immediately. Scrolling the trailer out and back in calls it again.
                            LaunchedEffect(Unit) {
                                viewModel.fetchMore()
                            }
                        }
                    }
                }
            }
        }
        // While loading, the spinner and refresh indicator are left as they are. When loading
        // ends, the list is shown, the spinner is hidden and refreshing stops. An error clears the
        // items, so the empty message for the current filter appears. Null data without an error
        // leaves the current items unchanged.
        viewModel.listStateFlow
            .onEach { listState ->
                if (!listState.isLoading) {
                    binding.recyclerView.isVisible = true
                    binding.progressBar.isGone = true
                    binding.refreshLayout.isRefreshing = false
                }
                if (listState.error != null) {
                    updateItems(emptyList())
                } else {
                    val data = listState.data
                    if (data != null) {
                        updateItems(data.list)
                        // The filter bar is recomposed on every new data value and appears only
                        // when isFilterEnabled. It reads filterFlow inside the composition, so a
                        // new selection redraws without new list data.
                        binding.filterView.setContent {
                            val selectedFilter by viewModel.filterFlow.collectAsState()
                            if (data.isFilterEnabled) {
                                UpdateFilters(
                                    selectedFilter,
                                    viewModel::setFilter,
                                    Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                                )
                            }
                        }
                    }
                }
            }.repeatOnStartedIn(viewLifecycleOwner)
        viewModel.filterFlow
            .onEach { updateFilter ->
                uiState.update {
                    it.copy(
                        messageStringId = updateFilter.emptyMessage(),
                    )
                }
            }.launchWhenStartedIn(viewLifecycleOwner)
    }

    /**
     * FreeUpdate, PaidUpdate and NewVolumeReleased share the "updated" message. The when has no
     * else branch, so any new filter value must be added here.
     */
    @StringRes
    private fun MyPageSeriesFilter.emptyMessage(): Int =
        when (this) {
            MyPageSeriesFilter.All -> R.string.my_list_empty_all
            MyPageSeriesFilter.FreeUpdate,
            MyPageSeriesFilter.PaidUpdate,
            MyPageSeriesFilter.NewVolumeReleased,
            -> R.string.my_list_empty_updated
            MyPageSeriesFilter.ChargeComplete -> R.string.my_list_empty_charge_complete
        }

    /**
     * Replaces the whole item list, leaving messageStringId as it was.
     */
    private fun updateItems(list: List<MyPageSeries>) {
        uiState.update {
            it.copy(
                items =
                list.map { series ->
                    ListItem.Series(
                        toSeriesItem(
                            series = series,
                        ),
                    )
                },
            )
        }
    }

    private fun toSeriesItem(series: MyPageSeries): MyListSeriesItem {
        val title = series.title
        val titleKana = series.titleKana
        val imageTemplate = series.thumbnailImageUriTemplate
        val isNotificationOn = series.notifyEnabled
        // notifyEnabled has three states: true gives UsedStatus, false gives TicketCharging with
        // ticketChargedAt, and null gives UnavailableStatus.
        val ticketStatus =
            when (isNotificationOn) {
                true -> ListSeriesView.TicketStatus.UsedStatus
                false -> ListSeriesView.TicketStatus.TicketCharging(series.ticketChargedAt)
                null -> ListSeriesView.TicketStatus.UnavailableStatus
            }
        val viewingPeriodEndAt = series.viewTime
        // A non-null viewTime takes priority. For example, viewTime set with dralaTecAvailable
        // false gives Active. A null viewTime with dralaTecAvailable null gives Unavailable.
        val membershipState =
            when {
                viewingPeriodEndAt != null -> MembershipState.Active(viewingPeriodEndAt)
                series.dralaTecAvailable == true -> MembershipState.Ready
                else -> MembershipState.Unavailable
            }
        val isLatestEpisodeUpdated = series.hasUnreadEpisode
        // A null hasNewEpisode becomes false, while hasUnreadEpisode is passed through unchanged.
        val isNewEpisode = series.hasNewEpisode ?: false
        val publishedAt = series.latestEpisodePublishedAt
        val seriesId = series.seriesId
        val seriesClick = { viewModel.openSeriesDetail(series.seriesId, series.title) }
        // The delete action calls toggleNotification with the series id rather than removing the
        // row here. The row changes only when new list state arrives.
        val deleteClick = { viewModel.toggleNotification(series.seriesId) }

        // Arguments are positional, so this order must match MyListSeriesItem's constructor.
        // Swapping two arguments of the same type would still compile.
        return MyListSeriesItem(
            title,
            titleKana,
            imageTemplate,
            publishedAt,
            seriesId,
            seriesClick,
            deleteClick,
            ticketStatus,
            membershipState,
            isLatestEpisodeUpdated,
            isNewEpisode,
        )
    }

    /**
     * Every when over ListItem has a branch only for Series. A new variant must be handled in both
     * the key lambda and the item content.
     */
    sealed interface ListItem {
        data class Series(
            val item: MyListSeriesItem,
        ) : ListItem
    }

    /**
     * Both fields default to empty, so the first composition draws nothing until the flows emit.
     */
    data class ListUi(
        @StringRes val messageStringId: Int? = null,
        val items: List<ListItem> = emptyList(),
    )
}
