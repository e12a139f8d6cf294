/*
 * Wraps the Material top app bar with fixed styling: the title is shown on one line and cut with
 * an ellipsis, and the bar uses the theme's surface color. A back arrow appears only when the
 * caller passes a click handler. Callers can add their own action items in the bar's row. The
 * window insets can be overridden and default to empty insets.
 */
package app.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun DaysTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    insets: WindowInsets = WindowInsets(left = 0.dp),
    onNavigationClick: (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit) = {}
) {
    TopAppBar(
        title = { titleText(title) },
        windowInsets = insets,
        modifier = modifier,
        // The navigation icon is only shown when a click handler is given
        navigationIcon = if (onNavigationClick != null) {
            { appBarIcon(onNavigationClick) }
        } else {
            // With a null icon the bar leaves out the navigation slot altogether.
            null
        },
        actions = actions,
        backgroundColor = MaterialTheme.colors.surface
    )
}

@Composable
private fun appBarIcon(onNavigationClick: () -> Unit) {
    IconButton(onClick = onNavigationClick) {
        // A null description leaves the arrow without a spoken label for accessibility services.
        Icon(Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
private fun titleText(title: String) {
    // Long titles stay on one line and are cut with an ellipsis instead of wrapping.
    Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
