/*
 * Holds two fixed accent colors as shared Compose constants.
 */
package app.view

import androidx.compose.ui.graphics.Color

@Suppress("MagicColor", "unused")
object ColorPalette {
    val lightAccent = Color(0xFFAD9100)
    val accent = Color(0xFF297EC2)
}
