/*
 * Menu row contract: visibility, optional Context-resolved status and detail text, and an optional
 * tap listener.
 */
package app.premium.menu

import android.content.Context
import android.view.View

interface MenuItem2 {
    fun isVisible(): Boolean
    fun getStatusText(context: Context): String?
    fun getDetailText(context: Context): String?
    fun getOnTap(): View.OnClickListener?
}
