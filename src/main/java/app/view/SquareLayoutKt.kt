/*
 * Makes content square by measuring it with zero minimums and sizing the layout to its larger
 * side, then centering the content inside.
 */
package app.view

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.abs
import kotlin.math.max

fun Modifier.squareModifier(): Modifier {
    return layout { measurable, constraints ->
        val loosenedConstraints =
            constraints.copy(minWidth = 0, minHeight = 0)
        val placeable = measurable.measure(loosenedConstraints)

        // An unbounded side counts as 0. Example: content measuring 40 by 100 gives a 100 by 100
        // square, with the content placed at x 30, y 0.
        val size = max(
            placeable.width.let { if (it == Int.MAX_VALUE) 0 else it },
            placeable.height.let { if (it == Int.MAX_VALUE) 0 else it }
        )

        layout(size, size) {
            // center the measured content inside the square
            placeable.place(abs(placeable.width - size) / 2, abs(placeable.height - size) / 2)
        }
    }
}
