/*
 * Renders a comment screen in Compose with a header that has a back action and a two-way sort
 * toggle, an optional new-comment button, and a body that switches between loading, error, empty
 * and paged-list views driven by a UiState. CommentList owns the scaffold and passes the loaded
 * data to CommentListContent. CommentListContent keeps a scroll state per sorting and reports the
 * end of the list through ListPaging. The floating button's height is measured at layout and fed
 * back as bottom padding for the list, so both share that one piece of state. Every user action
 * leaves through the callback parameters, and the screen keeps no comment data of its own.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import component.TitledTopAppBar
import app.view.ErrorMessage
import app.view.FullScreenLoadingIndicator
import app.view.StringIds
import app.view.UiState
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import layout.merge
import app.viewmodel.Message
import app.paging.ListPaging
import app.paging.addLoadingItem
import app.cyvezo.schema.CommentSorting
import common.CommonStrings

/**
 * Sets both the set and the left-to-right order of the header's segmented buttons, and the
 * header's label switch covers only these two values.
 */
private val SortingOptions = listOf(CommentSorting.LikesCountDesc, CommentSorting.PublishedAtDesc)

/**
 * This is the screen entry point. The caller supplies the current sorting and load state, and
 * every tap is reported back through a callback instead of being handled here.
 */
@Composable
fun CommentList(
    commentSorting: CommentSorting,
    state: UiState<CommentListState>,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onReachToBottom: () -> Unit,
    onClickNewComment: () -> Unit,
    onClickCommentSorting: (CommentSorting) -> Unit,
    onClickLike: (Message) -> Unit,
    onClickReport: (Id) -> Unit,
    onClickHide: (Id) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Holds the floating button's height in pixels, which is 0 until the button is first laid out.
    // It lives in remembered state so the list's padding recomposes once the button has been
    // measured.
    val fabHeight = remember { mutableIntStateOf(0) }

    // Resources are captured during composition because the snackbar text is looked up inside the
    // effect's coroutine, where stringResource can't be called.
    val resources = LocalContext.current.resources

    // The effect is keyed on the whole state object, so it restarts with each new state and shows
    // the snackbar again whenever the new state carries an error.
    LaunchedEffect(state) {
        if (state.error != null) {
            snackbarHostState.showSnackbar(resources.getString(CommonStrings.errorOccurred))
        }
    }

    // Combines the status and navigation bar insets once. The header takes the top and side parts,
    // the button takes the side parts, and the scaffold uses the whole set to compute
    // contentPadding.
    val contentWindowInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars)

    Scaffold(
        modifier = modifier,
        topBar = {
            CommentListHeader(
                sorting = commentSorting,
                onBack = onBack,
                onSortingSelected = onClickCommentSorting,
                insets = contentWindowInsets.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState)
        },
        floatingActionButton = {
            val data = state.data ?: return@Scaffold
            if (data.isCreateCommentEnabled) {
                // The button is emitted only when data is loaded and isCreateCommentEnabled is
                // true. Its measured height is written to fabHeight on each layout pass.
                FloatingActionButton(
                    onClick = onClickNewComment,
                    modifier = Modifier
                        .onGloballyPositioned { fabHeight.intValue = it.size.height }
                        .padding(contentWindowInsets.only(WindowInsetsSides.Horizontal).asPaddingValues()),
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_comment_new),
                        contentDescription = null,
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = contentWindowInsets,
    ) { contentPadding ->
        state.Content(
            loading = {
                FullScreenLoadingIndicator(
                    modifier = Modifier.padding(contentPadding),
                )
            },
            error = {
                ErrorMessage(
                    message = stringResource(StringIds.loadError),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    buttons = {
                        Button(onClick = onRetry) {
                            // The button only invokes onRetry, so reloading and moving the state
                            // back to loading are left to the caller.
                            Text(text = stringResource(R.string.retry))
                        }
                    },
                )
            },
            content = { result, _ ->
                when {
                    // An empty result gets a centred placeholder instead of a list, so neither the
                    // finished notice nor a loading row appears in that case.
                    result.comments.isEmpty() -> {
                        CommentListEmptyContent(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(contentPadding)
                                .padding(16.dp),
                        )
                    }

                    else -> {
                        // hasMoreLoading is true only when more pages exist and a load is running.
                        // For example, hasMore true with isLoading false shows no loading row. The
                        // extra bottom padding lets the last comment scroll clear of the floating
                        // button.
                        CommentListContent(
                            sorting = commentSorting,
                            comments = result.comments,
                            isCreateCommentEnabled = result.isCreateCommentEnabled,
                            hasMoreLoading = result.hasMore && state.isLoading,
                            isCommentManageUser = result.isCommentManageUser,
                            contentPadding = contentPadding.merge(
                                paddingValues = PaddingValues(
                                    bottom = with(LocalDensity.current) {
                                        // Converts the stored pixel height using the current
                                        // density. For example, 168 px at density 3.0 becomes 56
                                        // dp.
                                        fabHeight.intValue.toDp()
                                    },
                                ),
                            ),
                            onReachToBottom = onReachToBottom,
                            onClickLike = onClickLike,
                            onClickReport = onClickReport,
                            onClickHide = onClickHide,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            },
        )
    }
}

/**
 * Lays the comments out in a lazy column, with an optional finished notice on top and a trailing
 * loading row.
 */
@Composable
private fun CommentListContent(
    sorting: CommentSorting,
    comments: List<Message>,
    isCreateCommentEnabled: Boolean,
    hasMoreLoading: Boolean,
    isCommentManageUser: Boolean,
    contentPadding: PaddingValues,
    onReachToBottom: () -> Unit,
    onClickLike: (Message) -> Unit,
    onClickReport: (Id) -> Unit,
    onClickHide: (Id) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Because the state is keyed on sorting, switching the sort order discards the old scroll
    // position and starts a fresh state at the top. The saver restores the position across
    // recreation while the sorting stays the same.
    val state = rememberSaveable(
        sorting,
        saver = LazyListState.Saver,
    ) {
        LazyListState()
    }
    // Hands this same list state to the paging helper so it follows this list's scrolling when
    // deciding to call onReachToBottom.
    ListPaging(
        state = state,
        onReachedToListEnd = onReachToBottom,
    )
    // The base padding is 16 dp on the top and sides and 32 dp at the bottom, merged with the
    // scaffold and button padding passed in.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 32.dp).merge(
            paddingValues = contentPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The finished notice heads the list once new comments are no longer accepted
        if (!isCreateCommentEnabled) {
            // A fixed string key keeps this row's identity apart from the keys of the comment
            // rows.
            item(key = "CommentListSerialFinishedItem") {
                CommentListSerialFinishedItem()
            }
        }
        // Each row is keyed by its comment's sender, and every row shares one content type.
        items(
            count = comments.size,
            key = { index -> comments[index].sender },
            contentType = { null },
        ) { index ->
            val comment = comments[index]
            // Report and hide both pass the comment's sender wrapped in Id.of. The hide control
            // follows the viewer-level isCommentManageUser flag rather than any field of the
            // comment.
            CommentListItem(
                body = comment.body,
                likesCount = comment.size,
                publishedAt = comment.publishedAt,
                isLiked = comment.isRead,
                isReportable = comment.isStarred,
                isHide = isCommentManageUser,
                onClickLike = { onClickLike(comment) },
                onClickReport = { onClickReport(Id.of(comment.sender)) },
                onClickHide = { onClickHide(Id.of(comment.sender)) },
            )
        }
        // Appended after the comments so the loading row, when hasMoreLoading is true, sits at the
        // very end of the list.
        addLoadingItem(hasMoreLoading)
    }
}

/**
 * Placeholder for a loaded result with no comments, centred within whatever size the caller's
 * modifier provides.
 */
@Composable
private fun CommentListEmptyContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "コメント 0件",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Builds the top bar content: a title bar with a back action stacked above the sort toggle, on the
 * surface colour.
 */
@Composable
private fun CommentListHeader(
    sorting: CommentSorting,
    onBack: () -> Unit,
    onSortingSelected: (CommentSorting) -> Unit,
    insets: WindowInsets,
    modifier: Modifier = Modifier,
) {
    // The inset padding sits inside the background and the 16 dp bottom padding, so the surface
    // colour also fills the area under the status bar.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(bottom = 16.dp)
            .padding(insets.asPaddingValues()),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title bar gets zero insets because the column already pads for them. Passing the
        // insets here as well would pad twice.
        TitledTopAppBar(
            title = "コメント",
            modifier = Modifier.fillMaxWidth(),
            onBack = onBack,
            contentWindowInsets = WindowInsets(0, 0, 0, 0),
            elevation = 0.dp,
        )

        // The row fills the width minus 16 dp on each side, so the segments divide the remaining
        // space.
        SingleChoiceSegmentedButtonRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        ) {
            // itemShape compares each button's index with the option count to round only the outer
            // ends of the row.
            SortingOptions.forEachIndexed { index, option ->
                SegmentedButton(
                    selected = sorting == option,
                    onClick = { onSortingSelected(option) },
                    shape = SegmentedButtonDefaults.itemShape(index, SortingOptions.size),
                ) {
                    // Only values from SortingOptions reach this switch, so the error branch
                    // cannot be hit while that list holds just these two options.
                    Text(
                        text = when (option) {
                            is CommentSorting.LikesCountDesc -> "いいね順"
                            is CommentSorting.PublishedAtDesc -> "投稿順"
                            else -> error("not supported")
                        },
                    )
                }
            }
        }
    }
}

/**
 * Notice row placed at the top of the list when new comments are no longer accepted.
 */
@Composable
private fun CommentListSerialFinishedItem(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The text fills the width and is centred, so the notice lines up across the list
        // regardless of its length.
        Text(
            text = stringResource(StringIds.serialFinished),
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** [CommentListHeader] under the name and parameter names the comment list lambdas call it by. */
@Composable
internal fun showCommentListHeader(
    sortValue: CommentSorting,
    onclick: () -> Unit,
    onChanged: (CommentSorting) -> Unit,
    contentPadding: WindowInsets,
) = CommentListHeader(sortValue, onclick, onChanged, contentPadding)

/** [CommentListSerialFinishedItem] under the name the comment list lambdas call it by. */
@Composable
internal fun showSerialFinishedItem(modifier: Modifier = Modifier) = CommentListSerialFinishedItem(modifier)
