/*
 * Renders one ranking entry as a large card: a clickable surface, inset 12dp on each side, holds a
 * full-width thumbnail stacked above the text info and the status line, 8dp apart. The highlighted
 * flag goes to the surface and also picks the content color for both lower areas, so all three
 * switch together.
 */
package jp.co.jalvozo.cyvezo.feature.ranking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ranking.ui.RankingItemColors
import app.ranking.ui.RankingListItemSurface
import app.ranking.ui.seriesThumbnail

/**
 * rank defaults to 1, so a caller that leaves it out passes 1 on to the thumbnail.
 */
@Composable
fun LargeRankingListItem(
    thumbnailUrl: String?,
    title: String,
    author: String,
    subtitle: String?,
    highlighted: Boolean,
    isNew: Boolean,
    count: Int?,
    modifier: Modifier = Modifier,
    rank: Int = 1,
    onClick: () -> Unit = {},
) {
    RankingListItemSurface(
        highlighted = highlighted,
        onClick = onClick,
        modifier = modifier.padding(horizontal = 12.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Fills the card width at 16:9, so a 360dp-wide thumbnail asks for about 202dp of
            // height, under the 288dp cap; wider layouts reach the cap. A null URL is passed on as
            // an empty string.
            seriesThumbnail(
                thumbnailUrl = thumbnailUrl ?: "",
                rank = rank,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 288.dp)
                    .clip(RoundedCornerShape(4.dp)),
                aspectRatio = 16 / 9f,
            )
            // Highlighted items pass RankingItemColors.contentColor and the rest pass null, the
            // same rule statusArea uses below.
            infoArea(
                title = title,
                author = author,
                subtitle = subtitle,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = if (highlighted) RankingItemColors.contentColor else null,
            )
            statusArea(
                highlighted = highlighted,
                isNew = isNew,
                count = count,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = if (highlighted) RankingItemColors.contentColor else null,
            )
        }
    }
}
