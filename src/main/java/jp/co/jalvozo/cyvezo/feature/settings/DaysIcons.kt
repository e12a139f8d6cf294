/*
 * Gives settings screens one name for the right-arrow icon, taken from the Material filled icon
 * set each time it is read.
 */
package jp.co.jalvozo.cyvezo.feature.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the settings screens draw. */
object DaysIcons {
    val ArrowRight: ImageVector get() = Icons.Filled.KeyboardArrowRight
}
