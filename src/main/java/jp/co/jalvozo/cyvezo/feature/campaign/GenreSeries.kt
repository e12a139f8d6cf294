/*
 * Shows a genre's campaign series as a pull-to-refresh grid driven by GenreSeriesViewModel.
 * GenreSeries collects uiState and picks a spinner, an error screen or content. Content goes to
 * GenreSeriesPullRefresh, whose constraints box passes its width down to size the columns and the
 * spans. Refresh and retry both call viewModel.refresh, and series taps go to onSeriesClick along
 * with genreName.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.view.FullScreenErrorMessage

@Composable
internal fun GenreSeries(viewModel: GenreSeriesViewModel, genreName: String) {
    val uiState by viewModel.uiState.collectAsState()
    // The first two lambdas draw a spinner and an error screen that retries via refresh. The last
    // one receives the loaded data together with any error.
    uiState.OnState(
        { CircularProgressIndicator() },
        { FullScreenErrorMessage(viewModel::refresh) }
    ) { data, error ->
        if (error == null) {
            GenreSeriesPullRefresh(
                genre = data,
                isRefreshing = uiState.isRefreshing,
                onRefresh = viewModel::refresh,
                onSeriesClick = { viewModel.onSeriesClick(it.id, it.title, genreName) }
            )
        } else {
            // An error replaces the grid even when data is present, so stale series are not shown.
            FullScreenErrorMessage(viewModel::refresh)
        }
    }
}

@Composable
private fun GenreSeriesPullRefresh(
    genre: CampaignSeriesList,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onSeriesClick: (CampaignSeries) -> Unit,
    modifier: Modifier = Modifier
) {
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = { onRefresh() })
    // The box supplies maxWidth for the column count and the first-item span, and its scope is
    // used to align the indicator.
    BoxWithConstraints(modifier.pullRefresh(state = pullRefreshState)) {
        GenreSeriesGrid(genre, onSeriesClick, isRefreshing, pullRefreshState, this)
    }
}

@Composable
private fun GenreSeriesGrid(
    genre: CampaignSeriesList,
    onSeriesClick: (CampaignSeries) -> Unit,
    isRefreshing: Boolean,
    pullRefreshState: PullRefreshState,
    scope: BoxWithConstraintsScope
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(scope.gridRowItemCount),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 10.dp),
    ) {
        seriesGrid(
            genre = genre,
            scope = scope,
            onSeriesClick = onSeriesClick
        )
    }
    // The indicator is drawn after the grid so it sits on top. align is a BoxScope extension, so
    // scope.run is needed to reach it here.
    PullRefreshIndicator(
        refreshing = isRefreshing,
        state = pullRefreshState,
        modifier = Modifier.run { scope.run { align(Alignment.TopCenter) } }
    )
}

private fun LazyGridScope.seriesGrid(
    genre: CampaignSeriesList,
    scope: BoxWithConstraintsScope,
    onSeriesClick: (CampaignSeries) -> Unit
) {
    // The header spans every remaining column, so the genre title always gets a row to itself.
    item(span = { GridItemSpan(maxCurrentLineSpan) }) {
        ListSectionHeaderItem(title = genre.title)
    }
    // Compose needs item keys to be unique within the grid. For example, at 400dp wide item 0
    // fills the row and the rest take one column each. At 480dp or wider, every item takes one
    // column.
    itemsIndexed(
        items = genre.seriesList,
        key = { _, item -> item.id.code },
        // On narrow screens the first item takes the whole row
        span = { index, _ ->
            GridItemSpan(
                if (scope.maxWidth < 480.dp && index == 0) maxCurrentLineSpan
                else 1
            )
        }
    ) { _, item -> CampaignItem(campaignSeries = item, onSeriesClick = onSeriesClick) }
}
