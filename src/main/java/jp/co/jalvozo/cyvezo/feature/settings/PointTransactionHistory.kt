/*
 * Shows a paged list of point transactions, driven by a view model's UiState flow. The flow's
 * state and four callbacks pass down through a Scaffold to a body that picks one of three views: a
 * loading indicator, an initial error with a retry button, or the loaded history. The loaded list
 * asks the view model for another page when its last item comes into view, and it shows a spinner
 * row while more pages exist. A loaded state that also carries an error shows a snackbar, and a
 * Dismissed result resets the view model's state.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.navigation.NavController
import app.viewmodel.EpisodeSummary
import app.view.DaysTopAppBar
import app.view.EmptyMessage
import app.view.ErrorMessage
import app.view.FullScreenLoadingIndicator
import app.view.StringIds
import app.view.UiState

@Composable
fun PointTransactionHistory(
    navController: NavController,
    viewModel: PointTransactionHistoryViewModel
) {
    // collectAsState re-reads the flow on each emission, and because .value is read here, every
    // new state recomposes this whole function.
    val state: UiState<PointTransactionHistoryData> = viewModel.state.collectAsState().value
    PointHistoryScaffold(
        state,
        onBackClick = { navigateBack(navController) },
        onRetryClick = { onRetryClick(viewModel) },
        onLoadMoreClick = { onLoadMoreClick(viewModel) },
        onRefreshClick = { onRefreshClick(viewModel) }
    )
}

@Composable
private fun PointHistoryScaffold(
    state: UiState<PointTransactionHistoryData>,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onLoadMoreClick: () -> Unit,
    onRefreshClick: () -> Unit
) {
    val scaffoldState = rememberScaffoldState()
    val statusSafeArea = WindowInsets.statusBars
    val navBarSafeArea = WindowInsets.navigationBars
    // The union lets the content padding cover both the status bar and the navigation bar; the app
    // bar trims this down to the top and sides.
    val statusAndNavBar = statusSafeArea.union(navBarSafeArea)

    Scaffold(
        contentWindowInsets = statusAndNavBar,
        topBar = {
            TopBarContent(statusAndNavBar, onBackClick)
        },
        scaffoldState = scaffoldState,
    ) { contentPadding: PaddingValues ->
        ScaffoldBody(
            state,
            onRetryClick,
            scaffoldState,
            onRefreshClick,
            onLoadMoreClick,
            contentPadding
        )
    }
}

private fun navigateBack(navController: NavController) {
    navController.navigateUp()
}

private fun onRetryClick(viewModel: PointTransactionHistoryViewModel) {
    viewModel.advancePage()
}

private fun onLoadMoreClick(viewModel: PointTransactionHistoryViewModel) {
    viewModel.loadMore()
}

private fun onRefreshClick(viewModel: PointTransactionHistoryViewModel) {
    viewModel.resetState()
}

@Composable
private fun TopBarContent(
    statusAndNavBar: WindowInsets,
    onBackClick: () -> Unit
) {
    // Only the top and side insets reach the app bar; the bottom inset is left to the content.
    val availableScreen = statusAndNavBar.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal)
    DaysTopAppBar(
        title = stringResource(id = StringIds.point_transaction_history_title),
        insets = availableScreen,
        onNavigationClick = onBackClick
    )
}

@Composable
private fun ScaffoldBody(
    state: UiState<PointTransactionHistoryData>,
    onRetryClick: () -> Unit,
    scaffoldState: ScaffoldState,
    onRefreshClick: () -> Unit,
    onLoadMoreClick: () -> Unit,
    contentPadding: PaddingValues
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // OnState receives one lambda per case: the loading and error views are full-screen and
        // padded, while the loaded case also gets an optional error so that existing rows stay
        // visible when a later load fails.
        state.OnState(
            initialLoading = { LoadingContent(contentPadding) },
            initialError = { e -> ErrorContent(contentPadding, onRetryClick, e) },
            loaded = { data, error: Throwable? ->
                ShowHistory(
                    scaffoldState,
                    onRefreshClick,
                    contentPadding,
                    onLoadMoreClick,
                    data,
                    error
                )
            })
    }
}

@Composable
private fun ShowHistory(
    scaffoldState: ScaffoldState,
    onRefreshClick: () -> Unit,
    contentPadding: PaddingValues,
    onLoadMoreClick: () -> Unit,
    data: PointTransactionHistoryData,
    error: Throwable?
) {
    // Resources are captured during composition because the coroutine below cannot call the
    // composable stringResource.
    val context = LocalContext.current.resources
    // The effect is keyed on the error object, so a new error restarts it, while recomposition
    // with the same instance does not show the snackbar again. When the error turns null, the
    // previous coroutine is cancelled, and this also cancels its pending snackbar.
    LaunchedEffect(error) {
        // Show an error snackbar when there is an error; refresh once it is dismissed
        if (error == null) return@LaunchedEffect
        val msg = context.getString(StringIds.load_error_message)
        if (scaffoldState.snackbarHostState.showSnackbar(msg) == SnackbarResult.Dismissed) {
            onRefreshClick()
        }
    }
    HistoryContent(data.pointTransactions, data.hasMore, contentPadding, onLoadMoreClick)
}

@Composable
private fun ErrorContent(
    contentPadding: PaddingValues,
    onRetryClick: () -> Unit,
    @Suppress("UNUSED_PARAMETER") it: Throwable
) = ErrorMessage(
    message = stringResource(StringIds.load_error_message),
    modifier = Modifier
        .fillMaxSize()
        .padding(contentPadding)
) {
    RetryButton(onClick = onRetryClick)
}

@Composable
private fun RetryButton(
    onClick: () -> Unit
) = Button(onClick = onClick) { Text(stringResource(id = StringIds.retry)) }

@Composable
private fun LoadingContent(contentPadding: PaddingValues) = FullScreenLoadingIndicator(
    modifier = Modifier
        .padding(contentPadding)
)

@Composable
private fun HistoryContent(
    pointTransactions: List<EpisodeSummary>,
    hasMore: Boolean,
    contentPadding: PaddingValues,
    onLoadMoreClick: () -> Unit
) {
    // An empty list shows only the message, even when hasMore is true, so no load-more is
    // triggered from an empty first page.
    if (pointTransactions.isEmpty()) {
        EmptyMessage(
            message = stringResource(Str.point_transaction_history_empty),
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        )
    } else {
        HistoryList(
            pointTransactions,
            hasMore,
            contentPadding,
            onLoadMoreClick = onLoadMoreClick,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun HistoryList(
    pointTransactions: List<EpisodeSummary>,
    hasMore: Boolean,
    contentPadding: PaddingValues,
    onLoadMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberUpdatedState lets the effect below, which is keyed only on visibility, always call
    // the newest callback without restarting.
    val currentOnLoadMoreClick by rememberUpdatedState(onLoadMoreClick)
    val listState = rememberLazyListState()
    // derivedStateOf recomposes only when the boolean flips, not on every scroll frame.
    val isLastVisibleItem by remember {
        derivedStateOf { listState.isLastItemVisible() }
    }
    // The effect fires once each time visibility turns true. If the whole list fits on screen, it
    // fires at first layout. If a new page still fits, the value stays true and loadMore is not
    // called again until it drops to false and then becomes true.
    LaunchedEffect(isLastVisibleItem) {
        if (isLastVisibleItem) {
            currentOnLoadMoreClick()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding
    ) {
        itemsIndexed(pointTransactions) { index, episode ->
            PointTransactionHistoryItem(
                pointTransactionHistory = episode,
                modifier = Modifier.fillMaxWidth(),
            )
            // Draw a divider after every item except the last one
            if (index != pointTransactions.lastIndex) {
                Divider()
            }
        }
        if (hasMore) {
            // The spinner is a list item of its own, so its coming into view is what makes the
            // list count as shown to the end and triggers load-more.
            item("Indicator") {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Returns whether the lazy list is currently showing its last item
 */
private fun LazyListState.isLastItemVisible(): Boolean {
    val amountOfItems = layoutInfo.totalItemsCount
    val visibleItemCount = layoutInfo.visibleItemsInfo.size
    // Partly visible items count in visibleItemsInfo. For example, with first index 7, 5 visible
    // items and 12 in total, 7 + 5 = 12 gives true; with first index 6, 6 + 5 = 11 gives false.
    return firstVisibleItemIndex + visibleItemCount == amountOfItems
}
