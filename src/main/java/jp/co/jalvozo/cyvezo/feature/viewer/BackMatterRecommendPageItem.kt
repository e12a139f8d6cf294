/*
 * A Compose page item that stacks a next-read series banner above a tabbed recommendation section,
 * both drawn inside DaysTheme. It holds no state of its own: the visible state, the selected tab
 * and every click or tab callback come in through the constructor. Tab changes are only reported
 * through onSelectedTab, so the page shows a different tab only when the caller builds a new item
 * with a different selectedTab.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.view.ComposeItem
import app.series.featured.BackMatterNextReadSeries
import app.series.featured.BackMatterRecommendContent
import app.series.featured.RecommendVisibility
import app.series.featured.SeriesTab
import tag.TagFactory
import theme.DaysTheme

internal data class BackMatterRecommendPageItem(
    private val state: RecommendVisibility.VisibleState,
    private val selectedTab: SeriesTab,
    private val onClickRecommendedSeries: (SeriesId, String, SeriesTab) -> Unit,
    private val onClickNextReadSeries: (SeriesId, String) -> Unit,
    private val onSelectedTab: (SeriesTab) -> Unit,
) : ComposeItem(TagFactory.recommendPage("BackMatterRecommendPage")) {
    @Composable
    override fun Content(index: Int) {
        DaysTheme {
            Column {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)),
                    contentAlignment = Alignment.Center,
                ) {
                    BackMatterNextReadSeries(
                        nextReadSeries = state.nextReadSeries.series,
                        direction = state.direction,
                        onClick = onClickNextReadSeries,
                        modifier = Modifier
                            .padding(start = 40.dp, top = 12.dp, end = 40.dp, bottom = 24.dp)
                            .widthIn(max = 480.dp),
                    )
                }
                // The recommendation section sits in the Column rather than in a centring Box, so
                // once it reaches its 640dp cap it is placed at the Column's default start
                // alignment.
                BackMatterRecommendContent(
                    state = state,
                    selectedTab = selectedTab,
                    onClickSeries = onClickRecommendedSeries,
                    onSelectedTab = onSelectedTab,
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .widthIn(max = 640.dp),
                )
            }
        }
    }
}
