/*
 * Holds the dp spacing values shared by the ranking list UI.
 */
package app.ranking.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object RankingSpacing {
    val tinySpacing = 2.dp
    val startSpacing: Dp = 8.dp
    val topSpacing: Dp = 4.dp
    val endSpacing: Dp = 4.dp
    val bottomSpacing: Dp = 4.dp

    /**
     * Start gets 8 dp, and top, end and bottom each get 4 dp.
     */
    val padding: PaddingValues =
        PaddingValues(startSpacing, topSpacing, endSpacing, bottomSpacing)
}
