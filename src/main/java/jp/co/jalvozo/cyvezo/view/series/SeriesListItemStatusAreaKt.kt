/*
 * Lays out the ticket-status label and the free-episode count label in one row with 8 dp between
 * them. When no color is passed, each label falls back to a theme color.
 */
package jp.co.jalvozo.cyvezo.view.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import ui.series.SeriesListItemFreeEpisodeCountLabel

// チケット状態ラベルと話数ラベルを横に並べて表示する
@Composable
fun SeriesListItemStatusArea(
    ticketStatus: ListSeriesView.TicketStatus,
    count: Int,
    modifier: Modifier = Modifier,
    statusColor: Color? = null,
    countColor: Color? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // For any status but AvailableStatus this label draws nothing, so only the count label
        // shows.
        SeriesListItemTicketStatusLabel(
            ticketStatus,
            color = statusColor ?: AppColors.background
        )

        // A null countColor falls back to AppColors.secondary, and a null statusColor falls back
        // to AppColors.background.
        SeriesListItemFreeEpisodeCountLabel(
            count,
            color = countColor ?: AppColors.secondary
        )
    }
}
