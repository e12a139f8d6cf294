/*
 * Shows the user's purchased series as a Compose grid inside a view-binding layout, with
 * swipe-to-refresh, a progress bar and a sort button row. Pages from the view model's
 * purchasedPage LiveData become PurchasedSeriesItem lists in the fragment-held uiState flow.
 * ScreenContent collects that flow and draws either an empty-list message or the grid. The
 * loadState LiveData drives the progress bar and refresh indicator, and a Loading state also
 * clears the list. A trailing grid cell asks the view model for more data whenever it is composed,
 * so paging follows scrolling.
 */
package jp.co.jalvozo.cyvezo.feature.mypage

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.view.LocalResources
import androidx.compose.ui.unit.dp
import app.view.AndroidViewBinding
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding3.TitleCardBinding
import app.catalog.ListedSeriesInfo
import app.catalog.SeriesListModel
import app.list.ui.SeriesItem
import app.list.ui.SeriesItemFlagged
import app.navigation3.fnv1aHash
import app.view.NestedScrollInteropBox
import app.view.configure
import app.view.nestedScrollInteropContent
import app.view.nestedScrollInteropList
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.feature.mypage.databinding.FragmentPurchasedSeriesListBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import coroutine.repeatOnStartedIn
import fragment.viewbinding.viewBinding

/**
 * 購入済み作品リスト画面
 */
class PurchasedSeriesListFragment :
    PurchasedSeriesListFragmentBase(
        R.layout.fragment_purchased_series_list
    ),
    FragmentProvider {
    override val fragment: Fragment get() = this

    /**
     * This is lateinit, so it must be injected before the first onResume; otherwise reading it
     * throws.
     */
    @Inject
    lateinit var screenTracker: ScreenTracker

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the screen again.
        screenTracker.trackScreen(ScreenRoute.MypageRoute.BoughtSeriesRoute)
    }

    private val viewModel: PurchasedSeriesListViewModel by viewModels()
    private val binding: FragmentPurchasedSeriesListBinding by viewBinding { FragmentPurchasedSeriesListBinding.bind(it) }
    /**
     * Both LiveData observers write this state and the composition reads it. Because it lives on
     * the fragment, it outlives each view.
     */
    private val uiState = MutableStateFlow(UiState())

    /**
     * Stored once so that every PurchasedSeriesItem built in updateUiState gets the same function
     * instance instead of a new lambda per page.
     */
    private val onItemClick: (ListedSeriesInfo) -> Unit = { onItemClicked(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bindNavigation(viewLifecycleOwner, findNavController())
        binding.buttonBinding.button.setOnClickListener { onRetryClick() }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }

        // Read from resources, so the column count can differ by configuration qualifier. It is
        // fixed for the life of this composition.
        val cardSizeColumns = resources.getInteger(R.integer.card_size_column)
        binding.composeView.setContent {
            ScreenContent(cardSizeColumns)
        }

        // A null sort key hides the whole button row. A non-null key shows the row and sets the
        // button text from the key's title resource.
        viewModel.visibleSortOption
            .onEach { sortKey ->
                if (sortKey != null) {
                    binding.buttonBinding.configure {
                        root.visibility = View.VISIBLE
                        button.setText(sortKey.titleRes())
                    }
                } else {
                    binding.buttonBinding.root.visibility = View.GONE
                }
            }.repeatOnStartedIn(viewLifecycleOwner)

        // A Loading state empties the list, so the grid shows whatever page arrives after the
        // latest Loading.
        viewModel.purchasedPage.observe(viewLifecycleOwner) { page -> updateUiState(page) }
        viewModel.loadState.observe(viewLifecycleOwner) { state -> onLoadingStateChanged(state) }
    }

    /**
     * The index is ignored and the key comes only from the series id. Lazy grid keys must be
     * unique, so each series id may appear at most once in a page.
     */
    private fun itemKey(
        index: Int,
        item: PurchasedSeriesItem,
    ): Any = fnv1aHash("purchased_series_" + item.listedSeriesInfo.seriesId.code)

    private fun onItemClicked(info: ListedSeriesInfo) {
        viewModel.onSeriesClicked(info)
    }

    private fun onRetryClick() {
        viewModel.onNavigateUp()
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    /**
     * For example, zero results give no items and showEmptyMessage true, which shows the message;
     * three results give three items and false.
     */
    private fun updateUiState(page: SeriesListModel) {
        uiState.update {
            it.copy(
                items = page.result.map { item -> PurchasedSeriesItem(item, onItemClick) },
                showEmptyMessage = page.result.isEmpty(),
            )
        }
    }

    /**
     * None hides both indicators. Refreshing shows the swipe indicator but keeps the current
     * items. LoadingMore changes nothing on screen.
     */
    private fun onLoadingStateChanged(state: PurchasedSeriesListViewModel.LoadState?) {
        when (state) {
            PurchasedSeriesListViewModel.LoadState.None -> {
                binding.progressBar.isVisible = false
                binding.refreshLayout.isRefreshing = false
            }
            PurchasedSeriesListViewModel.LoadState.Loading -> {
                binding.progressBar.isVisible = true
                uiState.update { it.copy(items = emptyList(), showEmptyMessage = false) }
            }
            PurchasedSeriesListViewModel.LoadState.LoadingMore -> Unit
            PurchasedSeriesListViewModel.LoadState.Refreshing -> {
                binding.refreshLayout.isRefreshing = true
            }
            // The LiveData value type is nullable; a null state is not expected and throws.
            null -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    private fun ScreenContent(columns: Int) {
        // Each uiState update triggers recomposition. The holder itself is also passed on so the
        // scroll effect can read the latest size without being restarted.
        val stateHolder = uiState.collectAsState()
        val state = stateHolder.value

        NestedScrollInteropBox {
            ContentBody(state, stateHolder, columns)
        }
    }

    @Composable
    private fun ContentBody(
        state: UiState,
        stateHolder: State<UiState>,
        columns: Int,
    ) {
        // Both checks are needed: during Loading the items are empty but the flag is false, so an
        // empty grid is shown instead of the message.
        if (state.items.isEmpty() && state.showEmptyMessage) {
            Box(
                modifier = Modifier.fillMaxSize().nestedScrollInteropContent(),
                contentAlignment = Alignment.Center,
            ) {
                EmptyListMessage(
                    R.string.normal_works_empty_message,
                    contentPadding = PaddingValues(bottom = thumbnailWidth),
                )
            }
        } else {
            val gridState = rememberLazyGridState()

            val resources = LocalResources.current
            val density = LocalDensity.current
            // Converts a pixel dimension to dp by dividing by density, e.g. 24px at density 3.0
            // gives 8dp. The result is recomputed only when resources or density change.
            val rowSpacingTop = remember(resources, density) {
                (resources.getDimension(R.dimen.m_space_2) / density.density).dp
            }
            val horizontalPadding = remember(resources, density) {
                (resources.getDimension(R.dimen.grid_cell_horizontal_padding) / density.density).dp
            }
            val rowSpacingBottom = remember(resources, density) {
                (resources.getDimension(R.dimen.xx_space) / density.density).dp
            }

            // 件数が1件以上かつ前回以下になったら先頭までスクロールを戻す
            LaunchedEffect(gridState) {
                // This starts at 0, so the first non-empty list never scrolls.
                var previousSize = 0

                // Size changes 0→20 and 20→40 do not scroll. A refresh that shrinks 40→20 scrolls
                // to the top. A change 20→0 does not scroll, and since Loading clears the list
                // first, a reload goes 0→20 without scrolling.
                snapshotFlow { stateHolder.value.items.size }.collect { currentSize ->
                    if (currentSize in 1..previousSize) {
                        gridState.scrollToItem(0, 0)
                    }
                    previousSize = currentSize
                }
            }

            // Side padding adds half the column spacing to 10dp, e.g. 8dp spacing gives 14dp on
            // each side.
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier.fillMaxSize().nestedScrollInteropList(),
                state = gridState,
                contentPadding = PaddingValues(
                    start = 10.dp + horizontalPadding / 2,
                    top = rowSpacingTop / 2,
                    end = 10.dp + horizontalPadding / 2,
                    bottom = thumbnailWidth + rowSpacingBottom,
                ),
                verticalArrangement = Arrangement.spacedBy(rowSpacingTop),
                horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
            ) {
                buildGrid(state)
            }
        }
    }

    /**
     * Adds one card per item followed by a single trailing cell with no key.
     */
    private fun LazyGridScope.buildGrid(state: UiState) {
        itemsIndexed(
            items = state.items,
            key = { index, item -> itemKey(index, item) },
        ) { _, item ->
            AndroidViewBinding(TitleCardBinding::inflate) {
                // Shows the series with a square thumbnail. executePendingBindings applies the
                // bound values now rather than on the next frame.
                this.item = SeriesItemFlagged(item.listedSeriesInfo, SeriesItem.ThumbnailSize.SQUARE)
                root.setOnClickListener { onItemClick(item.listedSeriesInfo) }
                executePendingBindings()
            }
        }

        // The grid composes this cell only when it comes into view. That happens at the end of the
        // list, or at once if the list is short or empty.
        item {
            GridItemEffect()
        }
    }

    @Composable
    private fun LazyGridItemScope.GridItemEffect() {
        // Runs each time the trailing cell enters composition, so scrolling away and back calls
        // loadMore again.
        LaunchedEffect(Unit) {
            viewModel.loadMore()
        }
    }

    /**
     * Updates use copy, and StateFlow drops values equal to the current one, so an identical
     * update does not recompose.
     */
    private data class UiState(
        val items: List<PurchasedSeriesItem> = emptyList(),
        val showEmptyMessage: Boolean = false,
    )
}
