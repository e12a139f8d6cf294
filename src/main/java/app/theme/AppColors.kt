/*
 * Holds the app's fixed brand colors as ARGB constants, which the theme palettes and the screens
 * read directly.
 */
package app.theme

import androidx.compose.ui.graphics.Color

internal object AppColors {
    val background = Color(0xFF297EC2)
    val primary = Color(0xFFAD9100)
    val highlight = Color(0xFFFFCC28)
    val divider = Color(0xFF1EBF81)
    val white = Color(0xFFFFFFFF)
    val secondary = Color(0xFFDC5448)
    val surfaceTint = Color(0xFFA32516)
    /**
     * Same value as secondary; changing one does not change the other.
     */
    val accent = Color(0xFFDC5448)
    val point = Color(0xFFE08600)
    val chargePointText = Color(0xFFD86C00)
    val purchaseButtonKandokuLabel = Color(0xFF1E9E6A)
    /**
     * Same value as point.
     */
    val purchaseButtonPointLabelAndIcon = Color(0xFFE08600)
    val purchaseButtonTicketLabelAndIcon = Color(0xFF2F80ED)
}
