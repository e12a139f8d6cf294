/*
 * Renders one ranking page as Compose content inside a Groupie item. The page is a numbered list
 * of series followed by a "すべて見る" button. Each row's rank comes from its list index. Row clicks
 * and the button forward the ranking's label or name to the view model. The view holder's item
 * view is forced to fill its parent, so the page takes the whole pager slot.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.view.ComposeItem
import app.view.ComposeViewHolder
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import app.viewmodel.SeriesInfo
import app.theme.AppTheme

/**
 * ランキング（タブの中の各ページ）
 */
data class RankingsItem(
    private val name: String,
    val label: String,
    private val rankingSeries: List<SeriesInfo>,
    private val highlightSeriesIds: Set<SeriesId>,
    private val viewModel: CyroZa
) : ComposeItem() {
    @Composable
    private fun composeRankingItems() {
        // The end padding is the sum of two dimension resources, which leaves more room on the
        // right than the 16dp start inset.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = dimensionResource(R.dimen.rankings_pager_peek_width) +
                        dimensionResource(R.dimen.rankings_pager_page_spacing)
                ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The rank is index + 1, so the first series gets 1. An empty list shows only the
            // button. The thumbnail uses url, then subtitle, then an empty string. isFinished of
            // true gives AvailableStatus, while false or null gives UnavailableStatus. A null
            // volume shows 0 episodes. hasNew is true only for ids in highlightSeriesIds.
            rankingSeries.forEachIndexed { index, item ->
                RankingListSeriesItem(
                    rankingBadgeRank = index + 1,
                    seriesTitle = item.title,
                    publisher = item.publisher.name,
                    thumbnailUrl = (item.url ?: item.subtitle).orEmpty(),
                    ticketStatus = if (item.isFinished == true) ListSeriesView.TicketStatus.AvailableStatus else ListSeriesView.TicketStatus.UnavailableStatus,
                    episodeCount = item.volume ?: 0,
                    hasNew = item.id in highlightSeriesIds,
                    onClick = { viewModel.onRankingSeriesClicked(item.id, item.title, index + 1, label) },
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // This click passes name, while the row clicks pass label.
            Surface(
                onClick = { viewModel.onRankingClicked(name) },
                color = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.onSurface
            ) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "すべて見る",
                        style = MaterialTheme.typography.subtitle1,
                        modifier = Modifier.padding(14.dp)
                    )
                }
            }
        }
    }

    @Composable
    override fun Content(position: Int) {
        AppTheme {
            composeRankingItems()
        }
    }

    override fun createViewHolder(itemView: View): ComposeViewHolder {
        // MATCH_PARENT in both directions is set before the base class builds the holder, so the
        // page fills its parent.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return super.createViewHolder(itemView)
    }
}
