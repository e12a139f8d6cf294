package menu

import android.graphics.drawable.Drawable
import android.view.View

/**
 * One entry of the vertical viewer's bottom menu: its label, an optional icon, its visibility
 * (View.VISIBLE / View.INVISIBLE) and what a tap does.
 */
class ViewerMenuItem(
    val label: String,
    val icon: Drawable? = null,
    val visibility: Int = View.VISIBLE,
    val onClick: () -> Unit
)
