package jp.co.jalvozo.cyvezo.view.series

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * The ticket state label followed by the count of free (or 0pt) episodes; a count of 0 shows no
 * count. A null color falls back to the theme: primary for the label, secondary for the count.
 */
@Composable
fun statusArea(
    status: ListSeriesView.TicketStatus,
    number: Int,
    modifier: Modifier = Modifier,
    color: Color? = null,
    containerColor: Color? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SeriesListItemTicketStatusLabel(status, color = color ?: AppColors.primary)
        if (number > 0) {
            Text(
                text = stringResource(top.R.string.episodeCount, number),
                color = containerColor ?: AppColors.secondary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
