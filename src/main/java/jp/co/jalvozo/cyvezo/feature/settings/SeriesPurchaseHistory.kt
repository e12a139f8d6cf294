/*
 * Shows a series purchase history screen that gets its state from a view model.
 * SeriesPurchaseHistory collects the view model's UI state flow and passes it, with five
 * callbacks, into a Scaffold. The body uses UiState.OnState to choose between a loading indicator,
 * an error view with a retry button, or the loaded content. The loaded list asks for more items
 * when its last entry scrolls into view. If an error arrives while data is already shown, a
 * snackbar appears, and dismissing it clears the error through the view model.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.view.DaysTopAppBar
import app.view.EmptyMessage
import app.view.ErrorMessage
import app.view.FullScreenLoadingIndicator
import app.view.StringIds
import app.view.UiState
import app.viewmodel.Volume

/**
 * This is the retry action for the initial error view. It calls incrementPage, not loadMore.
 */
private fun onRefreshRequested(viewModel: SeriesPurchaseHistoryViewModel) {
    viewModel.incrementPage()
}

/**
 * This runs as the load-more action when the end of the list becomes visible.
 */
private fun onReloadRequested(viewModel: SeriesPurchaseHistoryViewModel) {
    viewModel.loadMore()
}

/**
 * This runs after the error snackbar is dismissed, and calls clearState.
 */
private fun onClearRequested(viewModel: SeriesPurchaseHistoryViewModel) {
    viewModel.clearState()
}

@Composable
private fun SeriesPurchaseHistoryAppBar(
    insets: WindowInsets,
    onBack: () -> Unit,
) {
    // The bar gets only the horizontal and top insets. The bottom system bar and keyboard insets
    // are left to the Scaffold's content padding.
    DaysTopAppBar(
        title = stringResource(StringIds.purchaseHistoryTitle),
        insets = insets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
        onNavigationClick = onBack
    )
}

@Composable
private fun SeriesPurchaseHistoryBody(
    uiState: UiState<SeriesPurchaseHistoryData>,
    onRetry: () -> Unit,
    state: ScaffoldState,
    onErrorDismissed: () -> Unit,
    onLoadMore: () -> Unit,
    onNavigateBack: () -> Unit,
    contentPadding: PaddingValues,
) {
    Box {
        // Each lambda handles one case from OnState: the first load, an error with no data to
        // show, and loaded data that may also carry an error.
        uiState.OnState(
            initialLoading = {
                FullScreenLoadingIndicator(Modifier.padding(contentPadding))
            },
            initialError = { error ->
                ErrorMessage(
                    message = stringResource(id = StringIds.errorMessage),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    buttons = {
                        Button(
                            onClick = onRetry,
                            content = {
                                Text(text = stringResource(id = StringIds.reloadButton))
                            },
                        )
                    }
                )
            },
            loaded = { data, error ->
                val context = LocalContext.current.resources
                LaunchedEffect(key1 = error) {
                    // The effect is keyed on error, so each new error value restarts it and shows
                    // a fresh snackbar. A null error ends it without showing anything.
                    if (error == null) {
                        return@LaunchedEffect
                    }
                    // showSnackbar suspends until the snackbar leaves the screen. The resources
                    // were read before the effect because LocalContext.current can only be read
                    // during composition, not inside the coroutine.
                    val result = state.snackbarHostState.showSnackbar(
                        message = context.getString(StringIds.errorMessage),
                    )
                    // Only Dismissed reports back to the caller. No action label is passed, so
                    // ActionPerformed leads to nothing here.
                    when (result) {
                        SnackbarResult.Dismissed -> {
                            onErrorDismissed()
                        }
                        SnackbarResult.ActionPerformed -> {
                        }
                    }
                }
                SeriesPurchaseHistoryContent(
                    list = data.seriesPurchaseHistoryList,
                    hasMore = data.hasMore,
                    values = contentPadding,
                    onLoadMore = onLoadMore,
                    onNavigateBack = onNavigateBack
                )
            }
        )
    }
}

@Composable
private fun SeriesPurchaseHistoryContent(
    list: List<Volume>,
    hasMore: Boolean,
    values: PaddingValues,
    onLoadMore: () -> Unit,
    onNavigateBack: () -> Unit,
) {
    // When the list is empty, only the empty message is shown, so the header and its arrow button
    // do not appear.
    if (list.isEmpty()) {
        EmptyMessage(
            message = stringResource(id = SettingsStrings.purchaseHistoryEmpty),
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
        )
    } else {
        SeriesPurchaseHistoryList(
            list = list,
            hasMore = hasMore,
            values = values,
            onLoadMore = onLoadMore,
            onNavigateBack = onNavigateBack,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun SeriesPurchaseHistoryList(
    list: List<Volume>,
    hasMore: Boolean,
    values: PaddingValues,
    onLoadMore: () -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect below reads onLoadMore through this state. It always calls the newest lambda
    // without restarting when recomposition passes in a new one.
    val onLoadMoreState = rememberUpdatedState(newValue = onLoadMore)
    val listState = rememberLazyListState()
    // derivedStateOf recomputes on every scroll or layout change but notifies only when the
    // Boolean flips. This means the effect key changes only on true/false transitions.
    val isLastVisibleState = remember {
        derivedStateOf {
            listState.isLastItemVisible
        }
    }
    // Request more items whenever the end of the list comes into view
    LaunchedEffect(key1 = isLastVisibleState.value) {
        // Only a change to true calls load more. While the value stays true, this effect makes no
        // further calls.
        if (isLastVisibleState.value) {
            onLoadMoreState.value.invoke()
        }
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = values
    ) {
        // The header is item 0, so the LazyColumn holds list.size + 1 items, plus one more when
        // the indicator is shown. isLastItemVisible counts all of these.
        item(key = "Header") {
            SeriesPurchaseHeader(
                onClick = onNavigateBack,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
        itemsIndexed(list) { index, volume ->
            SeriesPurchaseHistoryItem(
                seriesPurchaseHistory = volume,
                modifier = Modifier
                    .fillMaxWidth()
            )
            // A divider is drawn only between rows, never after the last volume.
            if (index != list.lastIndex) {
                Divider()
            }
        }
        // When hasMore is set, the spinner is the last item, so scrolling it into view triggers
        // the load. With 20 volumes there are 22 items in total.
        if (hasMore) {
            item(key = "Indicator") {
                Box(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        Modifier
                            .wrapContentSize()
                            .padding(8.dp)
                    )
                }
            }
        }
    }
}

private val LazyListState.isLastItemVisible: Boolean
    get() {
        // This counts every item in the visible window, including ones that are only partly on
        // screen.
        val visibleIndices = layoutInfo.visibleItemsInfo.size
        val totalCount = layoutInfo.totalItemsCount
        val firstIndex = firstVisibleItemIndex
        // The result is true when the visible window reaches the final item. For example, with 22
        // items, first index 15 and 7 visible gives 22, which is true. With nothing laid out, 0 +
        // 0 == 0 is also true.
        return firstIndex + visibleIndices == totalCount
    }

@Composable
private fun SeriesPurchaseHeader(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The text's weight(1f) takes up the leftover width, which pushes the spacer and the arrow
    // button to the end of the row.
    Row(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 4.dp,
                bottom = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = SettingsStrings.purchaseHistoryHeader),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier
                .weight(1f)
        )
        Spacer(
            modifier = Modifier
                .width(12.dp)
        )
        // The arrow calls onNavigateBack, which reaches viewModel.navigateBack. This is separate
        // from the app bar's back action, which uses navController.navigateUp.
        IconButton(
            onClick = onClick,
            content = {
                Icon(
                    imageVector = DaysIcons.ArrowRight,
                    contentDescription = "Hide",
                )
            }
        )
    }
}

@Composable
private fun SeriesPurchaseHistoryScreen(
    uiState: UiState<SeriesPurchaseHistoryData>,
    onBackClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onErrorDismissed: () -> Unit,
) {
    // The Scaffold and the body share one ScaffoldState, so the body's snackbar appears in this
    // Scaffold's host.
    val state = rememberScaffoldState()
    // The union of system bars and keyboard insets makes the content padding grow while the
    // keyboard is open.
    val insets = WindowInsets.systemBars.union(WindowInsets.ime)
    Scaffold(
        topBar = {
            SeriesPurchaseHistoryAppBar(
                insets = insets,
                onBack = onBackClick,
            )
        },
        scaffoldState = state,
        contentWindowInsets = insets,
        content = { values ->
            SeriesPurchaseHistoryBody(
                uiState = uiState,
                onRetry = onRetry,
                state = state,
                onErrorDismissed = onErrorDismissed,
                onLoadMore = onLoadMore,
                onNavigateBack = onNavigateBack,
                contentPadding = values
            )
        },
    )
}

@Composable
fun SeriesPurchaseHistory(
    viewModel: SeriesPurchaseHistoryViewModel,
    navController: NavController,
) {
    // collectAsState recomposes this function on each new emission from the flow. Reading .value
    // here passes a plain UiState down the tree.
    val uiState = viewModel.uiStateFlow.collectAsState().value
    // Back in the app bar pops the nav stack, while the header arrow goes to the view model.
    // Retry, load more and error dismissal go to the view model through the private helpers above.
    SeriesPurchaseHistoryScreen(
        uiState = uiState,
        onBackClick = {
            navController.navigateUp()
        },
        onNavigateBack = {
            viewModel.navigateBack()
        },
        onRetry = {
            onRefreshRequested(viewModel)
        },
        onLoadMore = {
            onReloadRequested(viewModel)
        },
        onErrorDismissed = {
            onClearRequested(viewModel)
        }
    )
}
