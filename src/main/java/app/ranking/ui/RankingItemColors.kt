/*
 * Fixed colours for a highlighted ranking list item.
 */
package app.ranking.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

object RankingItemColors {
    val backgroundColor = AppColors.secondary
    val contentColor = Color.White
}
