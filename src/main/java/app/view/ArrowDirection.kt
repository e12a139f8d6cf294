/*
 * Defines the two pointing directions of a pickup sign. Each constant builds a closed five-point
 * outline that fills the draw scope's whole size. It also supplies content padding with 14dp on
 * the arrow's side and 8dp on the other, which leaves room for the tip.
 */
package app.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ArrowDirection {
    Left {
        // The body spans from arrowWidth to the right edge. The last vertex, at x 0 and half the
        // height, forms the tip on the left.
        override fun drawArrow(drawScope: DrawScope, arrowWidth: Dp): Path {
            val arrowWidthPx = with(drawScope) { arrowWidth.toPx() }
            return Path().apply {
                moveTo(arrowWidthPx, 0f)
                lineTo(drawScope.size.width, 0f)
                lineTo(drawScope.size.width, drawScope.size.height)
                lineTo(arrowWidthPx, drawScope.size.height)
                lineTo(0f, drawScope.size.height / 2)
                close()
            }
        }

        override val padding: PaddingValues = PaddingValues(
            start = 14.dp,
            top = 4.dp,
            end = 8.dp,
            bottom = 4.dp
        )
    },
    Right {
        // Example: width 100px, height 40px and an arrow of 20px give (0,0), (80,0), tip (100,20),
        // (80,40), (0,40).
        override fun drawArrow(drawScope: DrawScope, arrowWidth: Dp): Path {
            val arrowWidthPx = with(drawScope) { arrowWidth.toPx() }
            return Path().apply {
                moveTo(0f, 0f)
                lineTo(drawScope.size.width.minus(arrowWidthPx), 0f)
                lineTo(drawScope.size.width, drawScope.size.height / 2)
                lineTo(drawScope.size.width.minus(arrowWidthPx), drawScope.size.height)
                lineTo(0f, drawScope.size.height)
                close()
            }
        }

        override val padding: PaddingValues =
            PaddingValues(
                start = 8.dp,
                top = 4.dp,
                end = 14.dp,
                bottom = 4.dp
            )
    };

    abstract fun drawArrow(drawScope: DrawScope, arrowWidth: Dp): Path
    abstract val padding: PaddingValues
}
