/*
 * Shows or hides all system bars together through the insets controller, depending on the visible
 * flag.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

internal suspend fun SystemBarsVisibilityCoroutine(
    controller: WindowInsetsControllerCompat,
    visible: Boolean
) {
    if (visible) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
