/*
 * Renders the ticket-status part of a series list item. The public label switches on
 * ListSeriesView.TicketStatus and only draws the private icon-plus-text row for AvailableStatus.
 * The icon and the text take the same color, so they are tinted together.
 */
package jp.co.jalvozo.cyvezo.view.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.view.IconResources
import app.view.StringIds
import app.theme.AppColors

@Composable
private fun SeriesListItemTicketStatusAvailableLabel(
    modifier: Modifier = Modifier,
    color: Color = AppColors.background,
) {
    // Merging descendants makes accessibility services treat the icon and text as a single node
    // with this fixed description.
    Row(
            modifier = modifier.semantics(mergeDescendants = true) { contentDescription = "チケット利用可能" },
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = IconResources.ic_ticket),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color)
        Text(
            text = stringResource(id = StringIds.ticket_available),
            color = color,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

// 利用可能なときだけラベルを表示する
@Composable
fun SeriesListItemTicketStatusLabel(
    status: ListSeriesView.TicketStatus,
    modifier: Modifier = Modifier,
    color: Color = AppColors.background,
) {
    when(status) {
        // TicketStatus is sealed, so this branch plus else covers every state. TicketCharging,
        // UsedStatus and UnavailableStatus all fall through to else and emit no UI.
        ListSeriesView.TicketStatus.AvailableStatus ->
            SeriesListItemTicketStatusAvailableLabel(
                modifier = modifier,
                color = color
            )
        else -> Unit
    }
}
