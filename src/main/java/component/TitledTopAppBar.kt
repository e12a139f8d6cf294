/*
 * Wraps the Material 3 TopAppBar in the screens' common form. The title is clipped to one line
 * with an ellipsis, the navigation slot shows an arrow only when a back callback is present, and
 * the caller's actions go to the end slot unchanged. onBack defaults to onNavigationClick, so
 * passing either shows the arrow, and onBack wins when both are given. Only contentWindowInsets
 * reaches the bar, and it defaults to windowInsets.
 */
package component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The screens' top bar: a one-line title, a back button when a back action is given, and
 * optional actions at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledTopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    onNavigationClick: (() -> Unit)? = null,
    onBack: (() -> Unit)? = onNavigationClick,
    actions: @Composable RowScope.() -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    contentWindowInsets: WindowInsets = windowInsets,
    elevation: Dp = 0.dp,
) {
    // A shadow is drawn only for a positive elevation; at the default 0.dp the modifier passes
    // through as given.
    TopAppBar(
        title = { Text(text = title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = if (elevation > 0.dp) modifier.shadow(elevation) else modifier,
        navigationIcon = {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        },
        actions = actions,
        windowInsets = contentWindowInsets,
    )
}
