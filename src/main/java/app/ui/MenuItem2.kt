/*
 * Holds a menu entry's label, optional icon, visibility flag and click action.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View

class MenuItem2(
    val label: String,
    val icon: Drawable? = null,
    val visibility: Int = View.INVISIBLE,
    val onClick: () -> Unit = {}
)
