/*
 * Holds composable lambdas for a top app bar as single object-level values, so each use passes the
 * same lambda instance.
 */
package app.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object TopAppBarSingletons {

    val spacerLambda: @Composable RowScope.() -> Unit = {
        Spacer(Modifier.width(4.dp))
    }

    /**
     * The back arrow comes from the auto-mirrored set, so it flips in right-to-left layouts. Its
     * tint keeps the current content color at high content alpha.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(StringIds.back),
            tint = LocalContentColor.current.copy(alpha = ContentAlpha.high)
        )
    }
}
