/*
 * A MenuItem2 that is always hidden, with no tap listener and null status and detail text.
 */
package app.premium.menu

import android.content.Context
import android.view.View

class EmptyMenuItem : MenuItem2 {
    private val visible = false
    private val onTap: View.OnClickListener? = null

    override fun isVisible() = visible
    override fun getOnTap() = onTap

    override fun getStatusText(context: Context): String? = null
    override fun getDetailText(context: Context): String? = null
}
