/*
 * Draws the two parts of a ranking list entry with Compose: one stacks the title, the author and
 * an optional subtitle, and the other sets an optional pickup label beside a ticket status.
 * Neither function keeps state, and each reads only its own parameters and the current theme. A
 * non-null color given to either one replaces the theme colors on the text it draws.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import jp.co.jalvozo.cyvezo.view.series.statusArea
import app.ranking.ui.RankingItemColors
import app.ranking.ui.RankingListPickupSeriesLabel
import app.ranking.ui.RankingSpacing

/**
 * Each text is held to one unwrapped line and cut with an ellipsis, so a long title or author
 * never adds height; only the subtitle may be left out.
 */
@Composable
fun RankingItemContentInfoArea(
    title: String,
    author: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    color: Color? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title falls back to the ambient content color, while the author and subtitle fall
        // back to onSurfaceVariant, so they stand apart unless a color is passed.
        Text(
            text = title,
            color = color ?: LocalContentColor.current,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = author,
            color = color ?: MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        // A subtitle that is null, empty or only whitespace skips both the text and its 4dp
        // spacer, so no gap is left below the author.
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = color ?: MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
fun RankingItemContentStatusArea(
    isPickup: Boolean,
    isAvailable: Boolean,
    number: Int?,
    modifier: Modifier = Modifier,
    padding: PaddingValues = RankingSpacing.padding,
    color: Color? = null,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The pickup label always uses the fixed item colors and padding, never the color
        // parameter.
        if (isPickup) {
            RankingListPickupSeriesLabel(
                textColor = RankingItemColors.contentColor,
                backgroundColor = RankingItemColors.backgroundColor,
                padding = padding,
            )
        }
        // The availability flag only chooses between the two ticket status values.
        val status =
            if (isAvailable) ListSeriesView.TicketStatus.AvailableStatus
            else ListSeriesView.TicketStatus.UnavailableStatus
        // A null number is shown as 0, and the same color, or null, goes to both the content and
        // the container color.
        statusArea(
            status = status,
            number = number ?: 0,
            color = color,
            containerColor = color,
        )
    }
}
