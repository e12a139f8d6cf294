/*
 * Draws a ranking list row as a clickable rounded Surface whose colours depend on whether it is
 * highlighted.
 */
package app.ranking.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
internal fun RankingListItemSurface(
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val contentColor: Color
    val backgroundColor: Color
    // Highlighted rows get the fixed ranking colours, while other rows keep the inherited content
    // colour over a transparent background.
    if (highlighted) {
        contentColor = RankingItemColors.contentColor
        backgroundColor = RankingItemColors.backgroundColor
    } else {
        contentColor = LocalContentColor.current
        backgroundColor = Color.Transparent
    }
    // The 8 dp rounded shape bounds both the background fill and the click feedback.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        color = backgroundColor,
        contentColor = contentColor,
        content = { content() }
    )
}
