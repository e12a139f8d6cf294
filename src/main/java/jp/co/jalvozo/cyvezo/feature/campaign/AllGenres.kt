/*
 * Shows campaign series grouped by genre in a grid with pull-to-refresh. The stateless overload
 * gives each genre a full-width title row followed by its series cells, and draws a refresh
 * indicator over the top. The view-model overload collects the genre state and shows nothing, a
 * full-screen error with retry, or the grid. It passes refresh and series clicks back to the view
 * model, and both pulling down and retrying call the same refresh.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package jp.co.jalvozo.cyvezo.feature.campaign

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.unit.dp
import app.view.FullScreenErrorMessage

/**
 * The caller owns the refresh state: the spinner shows only while isRefreshing is true, so the
 * caller must reset it once reload finishes.
 */
@Composable
internal fun AllGenres(
    data: List<CampaignSeriesList>,
    isRefreshing: Boolean,
    reload: () -> Unit,
    onSeriesClick: (CampaignSeries) -> Unit,
    modifier: Modifier = Modifier
) {
    val pullRefreshState =
        rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { reload() })
    BoxWithConstraints(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridRowItemCount),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 10.dp)
        ) {
            // Full-width leading row
            item(span = { GridItemSpan(maxCurrentLineSpan) }) { }
            // Each genre adds its title row before its series, so a genre with an empty seriesList
            // still shows its title.
            data.forEach { genre ->
                item(span = { GridItemSpan(maxCurrentLineSpan) }) {
                    ListSubtitleItem(title = genre.title)
                }
                // All genres share one lazy grid, so series ids must be unique across every genre;
                // a repeated key throws. At 400.dp wide the first series spans maxCurrentLineSpan
                // and the rest span 1, while at 600.dp every series spans 1.
                itemsIndexed(
                    items = genre.seriesList,
                    key = { _, item -> item.id.code },
                    span = { index, _ ->
                        // On narrow screens the first series of a genre takes the whole row
                        GridItemSpan(
                            if (maxWidth < 480.dp && index == 0) maxCurrentLineSpan else 1
                        )
                    }
                ) { _, series ->
                    CampaignItem(
                        campaignSeries = series,
                        onSeriesClick = onSeriesClick
                    )
                }
            }
        }
        // Pull to refresh indicator
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

@Composable
internal fun AllGenres(
    viewModel: AllGenresViewModel
) {
    val genres = viewModel.genres.collectAsState()
    genres.value.OnState(
        initialLoading = { },
        initialError = {
            FullScreenErrorMessage(onErrorRetry = viewModel::refresh)
        },
        loaded = { data, error ->
            if (error == null) {
                AllGenres(
                    data = data,
                    isRefreshing = genres.value.isRefreshing,
                    reload = viewModel::refresh,
                    onSeriesClick = { viewModel.onSeriesClick(it.id, it.title) }
                )
            } else {
                // If loaded data comes with a non-null error, the error screen replaces the whole
                // grid instead of showing the older data.
                FullScreenErrorMessage(onErrorRetry = viewModel::refresh)
            }
        }
    )
}
