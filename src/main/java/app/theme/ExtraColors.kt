/*
 * Re-exposes AppColors.secondary alongside plain white for shared use.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object ExtraColors {
    val secondary = AppColors.secondary
    val white = Color.White
}
