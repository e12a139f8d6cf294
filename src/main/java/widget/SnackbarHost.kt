package widget

import android.view.View

/**
 * A screen that offers a view to anchor snackbars to (TopActivity gives its coordinator layout,
 * so snackbars sit above the bottom tabs and move with them).
 */
interface SnackbarHost {
    fun getSnackbarAnchor(): View
}
