/*
 * Badge contract: visibility, a count cap, optional short and long labels resolved through a
 * Context, and reset.
 */
package app.comic

import android.content.Context

interface BadgeState {

    val isVisible: Boolean

    val maxCount: Int

    fun getShortLabel(context: Context): String?

    fun getLongLabel(context: Context): String?

    fun reset()
}
