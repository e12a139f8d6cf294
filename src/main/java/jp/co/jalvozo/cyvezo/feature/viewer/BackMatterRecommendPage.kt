/*
 * Shows the recommendation page at the end of the viewer, driven by two view model state flows.
 * readingHistory decides whether anything is drawn, and selectedTabFlow supplies the current tab.
 * BackMatterRecommendPage collects both and passes them, with callbacks, to
 * BackMatterRecommendPageContent, which renders only for RecommendVisibility.VisibleState. A click
 * on the next-read series or on a tab item first records an analytics event with
 * PageName.Recommend and then opens that series' detail. Tab selection goes straight to the view
 * model.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.analytics.event.PageName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.series.featured.BackMatterNextReadSeries
import app.series.featured.SeriesTab as BackMatterRecommendTab
import app.series.featured.RecommendVisibility
import app.series.featured.BackMatterRecommendContent as backMatterRecommendContent

/**
 * ビューアの巻末に表示するおすすめページ
 */
@Composable
fun BackMatterRecommendPage(
    viewModel: FinishReadingViewModel,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes the page on every emission, and the value is passed on as
    // visibility, so a null or non-visible value leaves the page empty.
    val visibility by viewModel.readingHistory.collectAsState()
    val tab by viewModel.selectedTabFlow.collectAsState()

    // Both click callbacks track first and then call openSeriesDetail with the same seriesId. The
    // tab lambda's own tab parameter shadows the collected tab, so trackTabPage gets the tab
    // reported by the click, not necessarily selectedTabFlow's current value.
    BackMatterRecommendPageContent(
        visibility = visibility,
        tab = tab,
        onTabItemClick = { seriesId, title, tab ->
            viewModel.trackTabPage(
                seriesId = seriesId,
                seriesTitle = title,
                selectedTab = tab,
                PageName.Recommend
            )
            viewModel.openSeriesDetail(seriesId)
        },
        onRecommendClick = { seriesId, title ->
            viewModel.trackPageOpened(
                seriesId = seriesId,
                seriesTitle = title,
                page = PageName.Recommend
            )
            viewModel.openSeriesDetail(seriesId)
        },
        onSelectTab = viewModel::onSelectedBackMatterRecommendTab,
        modifier = modifier
    )
}

/**
 * Takes state and callbacks as plain parameters, so it has no dependency on
 * FinishReadingViewModel.
 */
@Composable
private fun BackMatterRecommendPageContent(
    visibility: RecommendVisibility?,
    tab: BackMatterRecommendTab,
    onTabItemClick: (seriesId: SeriesId, title: String, tab: BackMatterRecommendTab) -> Unit,
    onRecommendClick: (seriesId: SeriesId, title: String) -> Unit,
    onSelectTab: (BackMatterRecommendTab) -> Unit,
    modifier: Modifier = Modifier
) {
    // Binding visibility to v lets the smart cast to VisibleState apply inside the branch; null
    // and every other subtype fall to else and emit nothing.
    when (val v = visibility) {
        is RecommendVisibility.VisibleState -> LazyColumn(
            modifier = modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first item shows the next-read series on a full-width band tinted with onSurface
            // at 12% alpha, with its content capped at 480dp and centered by the Box.
            item {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center
                ) {
                    BackMatterNextReadSeries(
                        series = v.recommendedSeries.series,
                        direction = v.direction,
                        onClick = onRecommendClick,
                        modifier = Modifier
                            .padding(start = 40.dp, top = 64.dp, end = 40.dp, bottom = 24.dp)
                            .widthIn(max = 480.dp)
                    )
                }
            }
            // The second item shows the tabbed recommendations for the whole VisibleState and the
            // selected tab. It is capped at 640dp, so on wide screens the column's horizontal
            // alignment centers it.
            item {
                backMatterRecommendContent(
                    state = v,
                    selectedTab = tab,
                    onClickItem = onTabItemClick,
                    onSelectedTab = onSelectTab,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .widthIn(max = 640.dp)
                )
            }
        }
        // VisibleState以外は何も表示しない
        else -> Unit
    }
}
