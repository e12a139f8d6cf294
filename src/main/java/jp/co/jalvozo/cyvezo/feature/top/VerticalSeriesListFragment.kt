/*
 * Shows a scrollable list of series for the list type passed in the navigation arguments, built
 * with Compose inside a fragment. The view model is created on first use through a saved-state
 * factory that hands the navigation type to an injected factory. onCreateView first binds
 * navigation and sets the action bar title, then returns a Compose view. The Compose tree collects
 * the view model's content state and shows a spinner until a Loaded state arrives. Errors from the
 * view model appear as indefinite snackbars whose retry action calls refresh.
 */
package jp.co.jalvozo.cyvezo.feature.top

import app.analytics.event.ScreenRoute
import app.analytics.event.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import errors.ErrorMessages
import app.viewmodel2.autoConsume
import javax.inject.Inject
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import app.viewmodel.SeriesDetail
import app.theme.DaysTheme
import app.view.ComposeViewFactory
import app.view.StringIds
import app.util.findActionBar

class VerticalSeriesListFragment : HiltVerticalSeriesFragment() {

    /**
     * Only read inside the lazy viewModel factory, so it must be injected before viewModel is
     * first accessed.
     */
    @Inject
    lateinit var viewModelFactory: SeriesListViewModel.VerticalSeriesListViewModelFactory

    @Inject
    lateinit var screenTracker: ScreenTracker

    /**
     * The type from these arguments picks the view model content, the tracked screen route and the
     * action bar title.
     */
    private val navArgs: VerticalSeriesListFragmentArgs by navArgs()
    /**
     * Passing arguments as the default args puts the navigation arguments into the
     * SavedStateHandle. create ignores key and modelClass and casts the result unchecked, so it
     * only works while the requested class is SeriesListViewModel.
     */
    private val viewModel: SeriesListViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(
            this,
            arguments,
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle,
            ): T = viewModelFactory.create(navArgs.type, handle) as T
        }
    }

    /**
     * Runs on every resume, so coming back to this fragment from another screen reports the screen
     * again.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(
            ScreenRoute.VerticalSeriesList(
                navArgs.type,
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Bound to viewLifecycleOwner rather than the fragment, so the binding follows each
        // recreated view. It happens before the Compose view is returned.
        viewModel.bindNavigation(
            viewLifecycleOwner,
            findNavController(),
        )
        // タイトル設定
        findActionBar()?.setTitle(navArgs.type.getTitleRes())
        return ComposeViewFactory.createComposeView(this) {
            ComposeContent()
        }
    }

    /**
     * The when covers recommended, ticket and completed with no else branch, so adding a new list
     * type will not compile until it gets a title here.
     */
    private fun VerticalSeriesListType.getTitleRes(): Int = when (this) {
        VerticalSeriesListType.recommended -> TopStringIds.recommendedTitle
        VerticalSeriesListType.ticket -> TopStringIds.ticketTitle
        VerticalSeriesListType.completed -> TopStringIds.completedTitle
    }

    @Composable
    private fun ComposeContent() {
        val state = viewModel.getContent().collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val resources = resources
        // The Unit key starts the collection once, when this content enters composition.
        // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so errors
        // are shown one at a time.
        LaunchedEffect(Unit) {
            viewModel.getErrors().autoConsume().collect { error ->
                val message = resources.getString(ErrorMessages.message(error))
                val actionLabel = resources.getString(StringIds.retry)
                val snackbarResult = snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = actionLabel,
                    duration = SnackbarDuration.Indefinite,
                )
                // Only a tap on the retry action refreshes. Any other dismissal leaves the content
                // as it is.
                if (snackbarResult == SnackbarResult.ActionPerformed) {
                    viewModel.refresh()
                }
            }
        }
        DaysTheme {
            ComposeScaffold(snackbarHostState, state)
        }
    }

    private fun currentState(state: State<VerticalSeriesListState>): VerticalSeriesListState =
        state.value

    @Composable
    private fun ComposeScaffold(
        snackbarHostState: SnackbarHostState,
        state: State<VerticalSeriesListState>,
    ) {
        Scaffold(
            snackbarHost = {
                ComposeSnackbarHost(snackbarHostState)
            },
        ) { contentPadding ->
            ComposeListOrLoading(state, contentPadding)
        }
    }

    @Composable
    private fun ComposeSnackbarHost(
        snackbarHostState: SnackbarHostState,
    ) {
        SnackbarHost(
            hostState = snackbarHostState,
        )
    }

    @Composable
    private fun ComposeListOrLoading(
        state: State<VerticalSeriesListState>,
        contentPadding: PaddingValues,
    ) {
        // Every state other than Loaded falls into the spinner branch.
        when (val loadState = currentState(state)) {
            is VerticalSeriesListState.Loaded -> {
                LazyColumn(
                    contentPadding = contentPadding,
                ) {
                    buildSeriesList(loadState.list)
                }
            }

            else -> {
                // Applies the scaffold padding so the spinner stays centred in the area the
                // scaffold leaves free.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    /**
     * Items are keyed by series id code, so Compose keeps per-item state when the list changes
     * order. Two series with the same code would give duplicate keys, which LazyColumn rejects. A
     * null contentType puts all items in a single reuse pool.
     */
    private fun LazyListScope.buildSeriesList(list: List<SeriesDetail>) {
        items(
            count = list.size,
            key = { list[it].seriesKey },
            contentType = { null },
        ) { index ->
            val series = list[index]
            // The click lambda captures this item's series, so the view model gets that series' id
            // and title.
            VerticalSeriesListItem(
                series,
                { viewModel.onSeriesClick(series.id, series.title) },
            )
        }
    }

    private val SeriesDetail.seriesKey: Any
        get() = id.code
}
