/*
 * Renders one ranking-list row: a clickable surface holding a 112dp series thumbnail beside a
 * column of title and author text, the ticket status area, and a pickup label. The isPickup flag
 * drives both the surface and the colours of the children: when true,
 * RankingItemColors.contentColor is handed to the author text and status area and the label is
 * shown; when false, null is passed so each child keeps its own default colour.
 * RankingListSeriesItemInfo turns those null colours into theme colours.
 */
package app.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ranking.ui.RankingItemColors
import app.ranking.ui.RankingListItemSurface
import app.ranking.ui.RankingListPickupSeriesLabel
import app.ranking.ui.seriesThumbnail
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView.TicketStatus
import jp.co.jalvozo.cyvezo.view.series.statusArea

/**
 * ランキングリストの作品アイテムを表示します。
 */
@Composable
fun RankingListSeriesItem(
    id: Int,
    title: String,
    author: String,
    thumbnailImageUriTemplate: String,
    seriesStatus: TicketStatus,
    count: Int,
    isPickup: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    RankingListItemSurface(isPickup, onClick, modifier.testTag("ranking_list_item")) {
        // Null here means "no override" rather than a colour; for the author text it becomes
        // onSurfaceVariant inside RankingListSeriesItemInfo.
        val contentColor = if (isPickup) RankingItemColors.contentColor else null

        Row(
            modifier = Modifier.padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            seriesThumbnail(thumbnailImageUriTemplate, id, 1F, Modifier.size(112.dp))

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                RankingListSeriesItemInfo(title, author, authorColor = contentColor)

                // The same pickup colour, or null, is used for both the content and the container
                // colour of the status area.
                statusArea(seriesStatus, count, color = contentColor, containerColor = contentColor)

                if (isPickup) {
                    // The label gets the pickup colours directly rather than contentColor, since
                    // it only appears in the pickup case.
                    RankingListPickupSeriesLabel(
                        modifier = Modifier.offset(x = (-8).dp),
                        textColor = RankingItemColors.contentColor,
                        backgroundColor = RankingItemColors.backgroundColor,
                    )
                }
            }
        }
    }
}

@Composable
private fun RankingListSeriesItemInfo(
    title: String,
    author: String,
    modifier: Modifier = Modifier,
    titleColor: Color? = null,
    authorColor: Color? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            color = titleColor ?: LocalContentColor.current,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = author,
            color = authorColor ?: MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
