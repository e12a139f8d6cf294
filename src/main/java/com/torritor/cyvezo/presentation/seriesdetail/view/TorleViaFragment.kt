/*
 * Shows an author's works as a scrollable Compose list inside a fragment, with error snackbars and
 * a loading spinner. When the view is created, the fragment ties the view model to navigation and
 * asks it to load works for the author from the navigation arguments. The Compose content then
 * observes two streams from the view model: its UI state and its errors. Each error becomes a
 * snackbar whose retry action repeats the same load. The list joins all loaded pages into one
 * sequence, and a centered spinner is drawn on top of it while the state reports loading.
 */
package com.torritor.cyvezo.presentation.seriesdetail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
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
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.torlevia.TorleViaViewModel
import common.CommonStringIds
import dagger.hilt.android.AndroidEntryPoint
import discover.SeriesSearchResult
import app.navigation3.isDarkTheme
import app.view.StringIds
import app.view.UiState
import app.view.createComposeView
import jp.co.jalvozo.cyvezo.domain.model.exception.NetworkException
import jp.co.jalvozo.cyvezo.domain.model.exception.NetworkNotAvailableException
import jp.co.jalvozo.cyvezo.domain.model.exception.RestApiException
import ui.series.SeriesListItem
import app.theme.DaysTheme
import app.util.findActionBar

@AndroidEntryPoint
class TorleViaFragment : TorleViaFragmentHiltBase() {

    private val navArgs by navArgs<TorleViaFragmentArgs>()
    private val viewModel by viewModels<TorleViaViewModel>()

    override fun onStart() {
        super.onStart()
        // This runs on every start, so the title is set again each time the fragment becomes
        // visible. If no action bar is found, the title is left unchanged.
        findActionBar()?.title = navArgs.author.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar icons are dark only on a light theme, which keeps them readable against the
        // background.
        WindowInsetsControllerCompat(requireActivity().window, view).isAppearanceLightStatusBars =
            !requireContext().isDarkTheme()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onCreateView runs each time the fragment's view is rebuilt, so navigation is attached to
        // the new view lifecycle and the load is requested again.
        viewModel.attachNavigation(viewLifecycleOwner, findNavController())
        viewModel.onLoadWorks(navArgs.author)
        return createComposeView {
            TorleViaContent()
        }
    }

    @Composable
    private fun TorleViaContent() {
        val uiState = viewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val resources = resources

        // The Unit key starts this collector once when the content enters composition and cancels
        // it when the content leaves.
        LaunchedEffect(Unit) {
            viewModel.errors.collect { throwable ->
                val snackbarMessage = when (throwable) {
                    is NetworkException,
                    is NetworkNotAvailableException -> resources.getString(StringIds.networkError)

                    is RestApiException -> throwable.error.message.ifEmpty {
                        // A REST error shows the server's own message and falls back to the
                        // generic API text only when that message is empty.
                        resources.getString(StringIds.apiError)
                    }

                    else -> resources.getString(CommonStringIds.genericError)
                }
                // The snackbar has indefinite duration, so showSnackbar suspends until the user
                // taps retry or dismisses it. Errors that arrive meanwhile wait in the collector.
                val result = snackbarHostState.showSnackbar(
                    message = snackbarMessage,
                    actionLabel = resources.getString(StringIds.retry),
                    duration = SnackbarDuration.Indefinite,
                )
                // Tapping the snackbar action reloads the works
                if (result == SnackbarResult.ActionPerformed) {
                    viewModel.onLoadWorks(navArgs.author)
                }
            }
        }

        DaysTheme {
            TorleViaScaffold(snackbarHostState, uiState)
        }
    }

    @Composable
    private fun TorleViaScaffold(
        snackbarHostState: SnackbarHostState,
        uiState: State<UiState<SeriesSearchResult>>,
    ) {
        Scaffold(
            snackbarHost = { TorleViaSnackbar(snackbarHostState) },
        ) { contentPadding ->
            TorleViaList(uiState, contentPadding)
        }
    }

    @Composable
    private fun TorleViaSnackbar(snackbarHostState: SnackbarHostState) {
        SnackbarHost(hostState = snackbarHostState)
    }

    @Composable
    private fun TorleViaList(
        uiState: State<UiState<SeriesSearchResult>>,
        contentPadding: PaddingValues,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
        ) {
            // Null data yields an empty list, so no list is shown. For example, pages holding 20
            // and 5 results give 25 rows in page order.
            val works = uiState.value.data
                ?.pages
                ?.flatMap { it.result } ?: emptyList()
            if (works.isNotEmpty()) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keys come from the series code, so codes must be unique across all pages,
                    // because Compose rejects duplicate keys.
                    items(
                        count = works.size,
                        key = { works[it].seriesId.code }
                    ) { index ->
                        val work = works[index]
                        SeriesListItem(
                            seriesInfo = work,
                            onClick = viewModel::onWorkClicked,
                        )
                        // A divider follows every row, including the last one.
                        Divider()
                    }
                }
            }
            val isLoading = uiState.value.isLoading
            // The spinner is declared after the list in the Box, so it draws above any rows
            // already shown, for example during a retry.
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}
