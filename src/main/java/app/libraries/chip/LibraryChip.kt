/*
 * Draws a pill-shaped chip: a Material 3 Surface holding a horizontal row of caller content in the
 * label text style. The chip is clickable with a ripple only when onClick is given, and its
 * semantics always mark it as a button. The default colour blends a translucent onSurface over the
 * surface colour, and the row keeps a minimum height.
 */
package app.libraries.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * CornerSize(50) is a percentage, so each corner radius is half the height and the ends come out
 * round. The default colour is onSurface at 12% alpha composited over surface, which gives an
 * opaque tint.
 */
@Composable
fun LibraryChip(modifier: Modifier=Modifier,interactionSource: MutableInteractionSource?=null, shape:Shape=MaterialTheme.shapes.small.copy(all = CornerSize(50)), border:BorderStroke?=null, color:Color=MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f).compositeOver(MaterialTheme.colorScheme.surface), contentColor:Color=MaterialTheme.colorScheme.onSurface.copy(alpha = 0.87f), minHeight:Dp=16.dp, onClick:(()->Unit)?=null, content:@Composable RowScope.()->Unit) {
    // With a null onClick the chip gets no click handling or ripple, though the button role below
    // is still applied.
    val clickable = if (onClick != null) Modifier.clickable(interactionSource, indication = ripple(), onClick=onClick) else Modifier
    // Clipping before clickable keeps the ripple inside the rounded shape.
    Surface(
        modifier = modifier.clip(shape).then(clickable)
            .semantics(properties = { applyButtonRole() }),
        shape = shape,
        color = color,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = border,
        content = {
            ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
                Row(Modifier.defaultMinSize(minHeight = minHeight), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically, content = content)
            }
        }
    )
}

private fun SemanticsPropertyReceiver.applyButtonRole() { this.role=Role.Button }
