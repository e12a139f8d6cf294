/*
 * Shows one named ranking as a Compose list. The data comes from a view model scoped to the parent
 * fragment. Once the view exists, the fragment collects the parent's load state while the view is
 * started. When a load finishes, it finds the ranking whose name matches the navigation argument
 * and maps that ranking's series edges to list items. It pushes those items into a local flow and
 * records the screen for tracking. The composables read that flow as State and draw the first item
 * as a large card and every later item as a numbered row.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.event.ScreenRoute as Screen
import app.analytics.event.ScreenTracker
import app.theme.AppTheme
import app.view.nestedScrollInterop
import app.view.NestedScrollInteropBox
import coroutine.launchWhenStartedIn
import fragment.viewbinding.viewBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import jp.co.jalvozo.cyvezo.feature.ranking.databinding.RankingFragmentBinding
import kotlin.properties.Delegates

class RankingFragment : HiltRankingFragment(RankingLayoutIds.rankingLayoutId) {
    private val args: RankingFragmentArgs by navArgs()
    private val binding by viewBinding(RankingFragmentBinding::bind)
    /**
     * Scoping the view model to the parent means this fragment must be hosted inside a parent
     * fragment, and it shares that parent's load state rather than loading its own.
     */
    private val viewModel: AllRankingsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Starts with an empty item list, so the list draws nothing until a matching ranking has
     * loaded.
     */
    private val uiState = MutableStateFlow(RankingUi())
    /**
     * Must be assigned before onResume or before the first non-null screen is set while resumed,
     * otherwise reading it throws.
     */
    lateinit var screenTracker: ScreenTracker
    /**
     * Tracks the screen right away only when the value changes to a non-null one while the
     * fragment is resumed. A change made before resuming is tracked by onResume instead.
     */
    private var screen: Screen.Ranking? by Delegates.observable(null) { _, old, new ->
        if (old != new && new != null && isResumed) {
            screenTracker.trackScreen(new)
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracks the last known screen each time the fragment returns to the foreground. It also
        // covers a screen that was set while the fragment was not yet resumed.
        screen?.let { screenTracker.trackScreen(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content reads uiState, so items set later by the collector below cause recomposition
        // without setting the content again.
        binding.composeView.setContent { Content() }

        // The collection runs only while the view lifecycle is at least started and follows the
        // view, not the fragment instance.
        viewModel.uiState.onEach { state ->
            when (state) {
                // While unloaded or loading, the previous items and screen are left as they were.
                RankingLoadState.Unloaded -> Unit
                RankingLoadState.Loading -> Unit
                is RankingLoadState.Loaded -> {
                    // If the data is null or no ranking has this name, the lambda returns early
                    // and leaves the current list and screen unchanged.
                    val ranking =
                        state.data?.seriesRankings?.find { it.name == args.rankingId.value } ?: return@onEach

                    // A null highlight list means no series is highlighted.
                    val highlightedSeriesIds = ranking.highlightSeriesIds ?: emptyList()

                    val newItems = ranking.series.edges.mapIndexed { index, edge ->
                        val series = edge.node
                        val isHighlighted = highlightedSeriesIds.any { it == series.databaseId }
                        // Only the first edge becomes a Large item with a fixed rank of 1. Large
                        // falls back to a count of 0 and uses only the template thumbnail.
                        if (index == 0) {
                            RankingItem.Large(
                                seriesId = series.databaseId.code,
                                thumbnailUri = series.thumbnailUriTemplate,
                                title = series.title,
                                author = series.author.name,
                                description = series.shortDescription,
                                isHighlighted = isHighlighted,
                                isTicketSupported = series.supportsTicket ?: false,
                                ticketAvailableEpisodeCount = series.freeEpisodeOr0ptEpisodeCount ?: 0,
                                onClick = {
                                    viewModel.onSeriesClicked(
                                        seriesId = series.databaseId,
                                        seriesTitle = series.title,
                                        rankingTitle = ranking.label,
                                        rank = 1
                                    )
                                },
                            )
                        } else {
                            // Rank is one-based from position, so the edge at index 2 shows rank
                            // 3.
                            val rank = index + 1
                            // A Normal item prefers the square logo thumbnail when present and
                            // keeps the episode count nullable.
                            RankingItem.Normal(
                                seriesId = series.databaseId.code,
                                rank = rank,
                                thumbnailUri = series.subThumbnailSquareWithLogo ?: series.thumbnailUriTemplate,
                                title = series.title,
                                author = series.author.name,
                                description = series.shortDescription,
                                isHighlighted = isHighlighted,
                                isTicketSupported = series.supportsTicket ?: false,
                                ticketAvailableEpisodeCount = series.freeEpisodeOr0ptEpisodeCount,
                                onClick = {
                                    viewModel.onSeriesClicked(
                                        seriesId = series.databaseId,
                                        seriesTitle = series.title,
                                        rankingTitle = ranking.label,
                                        rank = rank,
                                    )
                                }
                            )
                        }
                    }
                    // Replaces the whole list in one step, so the UI never sees a partially built
                    // ranking.
                    uiState.update { it.copy(items = newItems) }
                    // Runs after the items are published. Through the observable delegate, this
                    // may also fire tracking.
                    screen = Screen.Ranking(ranking.label)
                }
            }
        }.launchWhenStartedIn(viewLifecycleOwner)
    }

    @Composable
    private fun Content() {
        // Passing the State object down, rather than its value, defers the read to
        // buildRankingList.
        val state = uiState.collectAsState()
        AppTheme {
            ScaffaleContent(
                state = state,
            )
        }
    }

    @Composable
    private fun ScaffaleContent(
        state: State<RankingUi>,
    ) {
        NestedScrollInteropBox {
            RankingListContent(
                state = state,
            )
        }
    }

    @Composable
    private fun RankingListContent(
        state: State<RankingUi>,
    ) {
        // The vertical padding of 8dp applies inside the scrolling area, so it scrolls with the
        // items.
        LazyColumn(
            modifier = Modifier.fillMaxSize().nestedScrollInterop(),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp),
        ) {
            buildRankingList(
                state = state,
            )
        }
    }

    private fun LazyListScope.buildRankingList(
        state: State<RankingUi>,
    ) {
        val items = state.value.items
        // Lazy list keys must be unique, so each seriesId may appear only once in a ranking.
        items(
            count = items.size,
            key = { items[it].seriesId },
        ) {
            // Each item type picks its own row composable, and the ticket-support flag is passed
            // as isNew.
            when (val item = items[it]) {
                is RankingItem.Large -> {
                    LargeRankingListItem(
                        thumbnailUrl = item.thumbnailUri,
                        title = item.title,
                        author = item.author,
                        subtitle = item.description,
                        highlighted = item.isHighlighted,
                        isNew = item.isTicketSupported,
                        count = item.ticketAvailableEpisodeCount,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = item.onClick,
                    )
                }
                is RankingItem.Normal -> {
                    RankingListItem(
                        thumbnailUrl = item.thumbnailUri,
                        rank = item.rank,
                        title = item.title,
                        author = item.author,
                        subtitle = item.description,
                        highlighted = item.isHighlighted,
                        isNew = item.isTicketSupported,
                        count = item.ticketAvailableEpisodeCount,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = item.onClick,
                    )
                }
            }
        }
    }

    /**
     * Holds only the mapped items, and copy replaces them wholesale.
     */
    private data class RankingUi(
        val items: List<RankingItem> = emptyList(),
    )

    /**
     * The shared seriesId gives both item kinds a common list key.
     */
    sealed interface RankingItem {
        val seriesId: String

        data class Large(
            override val seriesId: String,
            val thumbnailUri: String?,
            val title: String,
            val author: String,
            val description: String?,
            val isHighlighted: Boolean,
            val isTicketSupported: Boolean,
            val ticketAvailableEpisodeCount: Int,
            val onClick: () -> Unit,
        ) : RankingItem

        /**
         * Unlike Large, the episode count here stays nullable and is passed through unchanged.
         */
        data class Normal(
            override val seriesId: String,
            val rank: Int,
            val thumbnailUri: String?,
            val title: String,
            val author: String,
            val description: String?,
            val isHighlighted: Boolean,
            val isTicketSupported: Boolean,
            val ticketAvailableEpisodeCount: Int?,
            val onClick: () -> Unit,
        ) : RankingItem
    }
}
