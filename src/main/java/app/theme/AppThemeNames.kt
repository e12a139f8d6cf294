package app.theme

import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * The theme under the name some items call it by: `AppTheme.DaysTheme { ... }` is [DaysTheme]
 * following the system setting.
 */
object AppTheme {
    @Composable
    fun DaysTheme(content: @Composable () -> Unit) = app.theme.DaysTheme(content = content)
}

/**
 * The app's shapes under the holder name some composables call them by.
 */
object AppShapes {
    fun getSeriesThumbnailShape(shapes: Shapes): Shape = app.theme.getSeriesThumbnailShape(shapes)
}
