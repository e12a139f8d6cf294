package controls

import android.graphics.drawable.Drawable
import android.view.View

/**
 * What one button of the viewer's bottom controls shows and does.
 */
data class ControlButtonState(
    val title: String,
    val iconDrawable: Drawable? = null,
    val visibility: Int = View.VISIBLE,
    val onClick: () -> Unit,
)
