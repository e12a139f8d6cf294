/*
 * Measures each child without minimum constraints, then places the children in one row at y 0. The
 * first child starts at the left edge, and each following child starts one equal step further
 * along, so the row spans the maximum width. The layout takes the full maximum width, and its
 * height comes from the first child only.
 */
package jp.co.jalvozo.cyvezo.feature.invitation

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

/**
 * measure and place Composable children with equal spacing.
 */
private object EvenSpacingMeasurePolicy : MeasurePolicy {

    private fun placeItems(
        placeables: List<Placeable>,
        widthGap: Float,
        scope: Placeable.PlacementScope
    ) {
        placeables.forEachIndexed { index, placeable ->
            with(scope) {
                // Multiplying per index and rounding avoids accumulating rounding error.
                // placeRelative mirrors positions in right-to-left layouts.
                placeable.placeRelative(
                    x = (widthGap * index).roundToInt(), y = 0
                )
            }
        }
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Clearing the minimums lets children keep their natural size instead of being stretched
        // to the parent's minimum.
        val contentConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(contentConstraints) }
        val width = placeables.firstOrNull()?.width ?: 0
        val height = placeables.firstOrNull()?.height ?: 0
        // With maxWidth 300, a first child 60 wide and 3 children, the gap is (300 - 60) / 2 =
        // 120, giving x values of 0, 120 and 240. With zero or one child the gap is 0.
        val widthGap = constraints.maxWidth.takeIf { placeables.size > 1 }
            ?.let { max -> (max - width).toFloat() / (placeables.size - 1) }
            ?: 0F
        return layout(constraints.maxWidth, height) { placeItems(placeables, widthGap, this) }
    }
}
