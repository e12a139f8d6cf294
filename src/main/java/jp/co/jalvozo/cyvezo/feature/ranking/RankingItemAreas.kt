package jp.co.jalvozo.cyvezo.feature.ranking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ranking.ui.RankingSpacing

/** The text block of a ranking item: title, author and the optional subtitle. */
@Composable
internal fun infoArea(
    title: String,
    author: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    color: Color? = null,
) = RankingItemContentInfoArea(title, author, subtitle, modifier, color)

/**
 * The status row of a ranking item: the pickup label when highlighted, then the ticket state
 * (available when [isNew], the series supporting tickets) and the count of ticket episodes.
 */
@Composable
internal fun statusArea(
    highlighted: Boolean,
    isNew: Boolean,
    count: Int?,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = RankingSpacing.padding,
    color: Color? = null,
) = RankingItemContentStatusArea(
    isPickup = highlighted,
    isAvailable = isNew,
    number = count,
    modifier = modifier,
    padding = contentPadding,
    color = color,
)
