/*
 * Pill-shaped chip: a Surface whose 50 percent corners fully round both ends, on the accent color
 * with white content from a shared lambda.
 */
package app.view

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun TicketChip(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = ColorPalette.accent,
        contentColor = Color.White,
        content = TicketChipComposables.ticketChipLambda,
    )
}
