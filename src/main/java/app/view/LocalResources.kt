package app.view

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

/**
 * The composition's Resources, read as `LocalResources.current` (Compose UI 1.9 has this local;
 * the 1.7 used here reads it from LocalContext).
 */
object LocalResources {
    val current: Resources
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.resources
}
