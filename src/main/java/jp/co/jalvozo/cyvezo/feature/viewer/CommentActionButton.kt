/*
 * Renders a white, pill-shaped button that shows a small comment icon next to a label supplied by
 * the caller. The public composable sets the shape, colors and click handling, and the private
 * helper fills the button's horizontal row.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Comment
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun CommentActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 50 is a percentage of the smaller side, so both ends are fully rounded.
    val shape = RoundedCornerShape(50)
    // Only a minimum height of 40dp is set, so the button can grow taller. Black at the disabled
    // alpha makes the icon and label look gray even though the button stays clickable.
    Button(
        modifier = modifier
            .sizeIn(
                minHeight = 40.dp,
            ),
        onClick = onClick,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.White,
            contentColor = Color.Black.copy(alpha = ContentAlpha.disabled),
        ),
    ) {
        ButtonContent(text)
    }
}

@Composable
private fun RowScope.ButtonContent(
    text: String,
) {
    // The icon has a null contentDescription, so accessibility services read only the label text.
    Icon(
        modifier = Modifier
            .size(16.dp),
        imageVector = Icons.AutoMirrored.Outlined.Comment,
        contentDescription = null,
    )
    Spacer(Modifier.size(2.dp))
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge,
    )
}
