/*
 * Draws an arrow-shaped sign behind a composable's content. On each draw, the modifier calls the
 * DrawScope function. That function gets the outline from ArrowDirection and fills it in the given
 * color, rounding the corners with a corner path effect. The direction's padding then keeps
 * content inside the body, clear of the tip.
 */
package app.view

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a left or right arrow shaped pick up sign.
 */
fun Modifier.drawPickupSign(
    color: Color,
    arrowWidth: Dp = 10.dp,
    cornerRadius: Dp = 2.dp,
    direction: ArrowDirection = ArrowDirection.Right
): Modifier {
    // Padding comes after drawWithCache, so the sign covers the full unpadded bounds while the
    // content is inset.
    return drawWithCache {
        onDrawBehind {
            drawPickupSign(
                arrowWidth = arrowWidth,
                cornerRadius = cornerRadius,
                color = color,
                direction = direction
            )
        }
    }.padding(direction.padding)
}

fun DrawScope.drawPickupSign(
    arrowWidth: Dp,
    cornerRadius: Dp,
    color: Color,
    direction: ArrowDirection = ArrowDirection.Right
) {
    val radiusPx = cornerRadius.toPx()
    // Draw left or right arrow style.
    val path = direction.drawArrow(drawScope = this, arrowWidth = arrowWidth)
    // Paint's default style is fill, so the path is filled rather than outlined.
    val paint = Paint().apply {
        this.color = color
        pathEffect = PathEffect.cornerPathEffect(radiusPx)
    }
    drawContext.canvas.drawPath(path, paint)
}

/** [drawPickupSign] with the sign pointing in [arrowDirection] and the default arrow shape. */
fun Modifier.pickupSign(color: Color, arrowDirection: ArrowDirection): Modifier =
    drawPickupSign(color = color, direction = arrowDirection)
