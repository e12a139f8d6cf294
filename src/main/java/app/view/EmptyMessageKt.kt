/*
 * Draws one message centered in a box, with its color dimmed from the surrounding content color.
 */
package app.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Shows a message in a dimmed content color, centered in its box.
 */
@Composable
fun EmptyMessage(message: String, modifier: Modifier = Modifier) {
    // The caller's modifier sets the box's size and position, and the text is centered within
    // whatever space that gives.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The side padding keeps wrapped lines off the box edges, and because the alpha is applied
        // to the current content color, the text follows the theme or surface it sits on.
        Text(
            message,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalContentColor.current.copy(ContentAlpha.medium),
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}
