/*
 * Draws a rank number as a small bold white label in one of two styles. rankLabel compares the
 * rank with crownedMaxRank and passes its modifier to either crownedRankLabel, which shows a crown
 * icon beside the number on the primary color, or normalRankLabel, which shows the number alone on
 * black.
 */
package app.ranking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.view.ColorIds
import app.view.squareModifier
import app.theme.AppColors

/**
 * The caller's modifier comes first in the chain, so outer modifiers such as the thumbnail's align
 * and clip apply before this label's own background and sizing.
 */
@Composable
private fun crownedRankLabel(
    rank: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    backgroundColor: Color = AppColors.primary,
) {
    // The background comes before the padding in the chain, so the colored area includes the 4dp
    // side padding. The 40dp minimum width leaves room for the 16dp icon and a digit.
    Row(
        modifier = modifier
            .background(backgroundColor)
            .widthIn(min = 40.dp)
            .heightIn(min = 20.dp)
            .padding(horizontal = 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The contentDescription is null, so accessibility services announce only the rank text
        // that follows.
        Icon(
            painter = painterResource(id = ColorIds.crownIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = color,
        )

        Text(
            text = rank.toString(),
            color = color,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * This label has a 20dp minimum width against the crowned label's 40dp, because it holds no icon.
 * The squareModifier call sits between the minimum sizes and the padding.
 */
@Composable
private fun normalRankLabel(
    rank: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    backgroundColor: Color = Color.Black,
) {
    Text(
        text = rank.toString(),
        modifier = modifier
            .background(backgroundColor)
            .widthIn(min = 20.dp)
            .heightIn(min = 20.dp)
            .squareModifier()
            .padding(horizontal = 4.dp),
        color = color,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelSmall,
    )
}

/**
 * 排名文字
 *
 * 根據 [crownedMaxRank] 的值來決定是否要顯示皇冠圖示和顏色
 *
 * crownedMaxRank 值為 1，排名是 1 的時候，會以皇冠圖示顯示 1
 * crownedMaxRank 值為 2，排名是 1 ~ 2 的時候，會以皇冠圖示顯示 1 ~ 2
 * crownedMaxRank 值為 3，排名是 1 ~ 3 的時候，會以皇冠圖示顯示 1 ~ 3
 *
 * @param rank               排名
 * @param modifier           外觀修飾符
 * @param crownedMaxRank     被提升的排名
 */
@Composable
fun rankLabel(
    rank: Int,
    modifier: Modifier = Modifier,
    crownedMaxRank: Int = 1,
) {
    // The check is inclusive. With the default crownedMaxRank of 1, rank 1 gets the crown and rank
    // 2 does not. With crownedMaxRank set to 3, ranks 1 to 3 are crowned. A rank of 0 or below
    // also passes and is crowned.
    if (rank <= crownedMaxRank) {
        crownedRankLabel(rank, modifier = modifier)
    } else {
        normalRankLabel(rank, modifier = modifier)
    }
}
