/*
 * Shows a comment list screen built with Compose inside a Fragment and sends its UI events to
 * CommentListViewModel. onCreateView builds the Compose view. The screen collects the sorting and
 * comment state from the view model and binds the view model once with the comment id from the
 * navigation arguments. It also watches the current back-stack entry's saved state for a
 * "commentCreated" flag, shows a snackbar when the flag is true and then clears it.
 */
package jp.co.jalvozo.cyvezo.feature.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.view.UiState
import app.view.createComposeView
import app.cyvezo.schema.CommentSorting
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.theme.DaysTheme

class CommentListFragment : CommentListBaseFragment() {

    private val viewModel by viewModels<CommentListViewModel>()

    private val navArgs by navArgs<CommentListFragmentArgs>()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen tracks this screen again.
        viewModel.trackScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val navController = findNavController()
        // Read once when the view is created; if there is no current back-stack entry this is null
        // and the snackbar listener is skipped.
        val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
        return createComposeView {
            CommentListScreen(navController, savedStateHandle)
        }
    }

    @Composable
    private fun CommentListScreen(
        navController: NavController,
        savedStateHandle: SavedStateHandle?,
    ) {
        val topSorting = viewModel.sorting.collectAsState()
        val comments = viewModel.commentsState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }

        // The Unit key starts the effect once per composition; the collect below suspends for as
        // long as the effect lives.
        LaunchedEffect(Unit) {
            viewModel.bindScreen(navArgs.commentId, viewLifecycleOwner, navController)
            savedStateHandle?.getStateFlow("commentCreated", false)
                ?.onEach { posted ->
                    if (posted) {
                        // showSnackbar suspends until the snackbar is dismissed or times out, so
                        // the flag is cleared only after that.
                        snackbarHostState.showSnackbar("コメントを投稿しました。")
                        // getStateFlow emits the stored value to each new collector, so clearing
                        // it keeps a later collection from showing the snackbar again.
                        savedStateHandle?.set("commentCreated", false)
                    }
                }
                ?.collect()
        }

        DaysTheme {
            // The State holders are passed on rather than their values, so the values are read
            // inside CommentListContent.
            CommentListContent(
                snackbarHostState = snackbarHostState,
                topSorting = topSorting,
                comments = comments,
            )
        }
    }

    @Composable
    private fun CommentListContent(
        snackbarHostState: SnackbarHostState,
        topSorting: State<CommentSorting>,
        comments: State<UiState<CommentListState>>
    ) {
        CommentList(
            commentSorting = topSorting.value,
            state = comments.value,
            snackbarHostState = snackbarHostState,
            onBack = viewModel::close,
            onRetry = viewModel::refresh,
            onReachToBottom = viewModel::fetchMore,
            onClickNewComment = viewModel::navigateToCreateComment,
            onClickCommentSorting = viewModel::changeCommentSorting,
            onClickLike = { viewModel.toggleLike(it) },
            onClickReport = viewModel::reportComment,
            onClickHide = viewModel::hideComment,
        )
    }
}
