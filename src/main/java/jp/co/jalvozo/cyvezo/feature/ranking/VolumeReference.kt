/*
 * Renders a compact ranking row: a 112dp square thumbnail sits beside a column of text info and a
 * status line, on a clickable surface inset 12dp on each side. The column takes the width that is
 * left through weight, and zIndex draws the thumbnail above the column where they overlap. When an
 * item is highlighted, its status area is pulled left by an offset and keeps ContentPadding, and
 * the same flag picks the content color for both text areas.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.ranking.ui.RankingItemColors
import app.ranking.ui.RankingListItemSurface
import app.ranking.ui.RankingSpacing
import app.ranking.ui.seriesThumbnail

/**
 * Sets the gap between thumbnail and column, and also forms part of the highlighted status offset,
 * so changing it moves both.
 */
private val ItemSpacing = 8.dp

/**
 * Added to ContentPadding's start and subtracted again in the highlighted offset, so this part
 * cancels out for highlighted items.
 */
private val OffsetAdjust = RankingSpacing.tinySpacing

/**
 * Every status area gets this padding, highlighted or not. Combined with the offset, highlighted
 * content starts at startSpacing minus 8dp from the column edge, because -(8dp + tinySpacing) +
 * (startSpacing + tinySpacing) leaves startSpacing - 8dp.
 */
private val ContentPadding: PaddingValues =
    PaddingValues(
        start = RankingSpacing.startSpacing + OffsetAdjust,
        top = RankingSpacing.topSpacing,
        end = RankingSpacing.endSpacing,
        bottom = RankingSpacing.bottomSpacing,
    )

@Composable
fun RankingListItem(
    thumbnailUrl: String?,
    rank: Int,
    title: String,
    author: String,
    subtitle: String?,
    highlighted: Boolean,
    isNew: Boolean,
    count: Int?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    RankingListItemSurface(
        highlighted = highlighted,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 12.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // zIndex 2, above the column's 1, keeps the thumbnail on top if the shifted status
            // area slides under it.
            seriesThumbnail(
                thumbnailUrl = thumbnailUrl ?: "",
                rank = rank,
                aspectRatio = 1f,
                modifier = Modifier
                    .size(112.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .zIndex(2f),
            )
            // weight(1f) gives the column the width left after the 112dp thumbnail, the 8dp gap
            // and the row's 4dp padding on each side. The extra 4dp top padding lowers the text
            // against the thumbnail's top edge.
            RankingListItemContent(
                title = title,
                author = author,
                subtitle = subtitle,
                highlighted = highlighted,
                isNew = isNew,
                count = count,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .weight(1f)
                    .zIndex(1f),
            )
        }
    }
}

/**
 * Stacks info above status, 8dp apart. The highlighted flag decides both the text color and
 * whether the status area shifts.
 */
@Composable
private fun RankingListItemContent(
    title: String,
    author: String,
    subtitle: String?,
    highlighted: Boolean,
    isNew: Boolean,
    count: Int?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        infoArea(
            title = title,
            author = author,
            subtitle = subtitle,
            color = if (highlighted) RankingItemColors.contentColor else null,
        )
        statusArea(
            highlighted = highlighted,
            isNew = isNew,
            count = count,
            // Shifts the highlighted status area left by the row spacing plus the extra start spacing
            modifier = if (highlighted) {
                Modifier.offset(x = -ItemSpacing - OffsetAdjust)
            } else {
                // Non-highlighted items keep the status area in place, so only ContentPadding
                // moves their content.
                Modifier
            },
            contentPadding = ContentPadding,
            color = if (highlighted) RankingItemColors.contentColor else null,
        )
    }
}
