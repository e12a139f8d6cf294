/*
 * Badge state that is never visible, gives null for both labels and does nothing on reset; only
 * the count cap returns a value, eight.
 */
package app.comic

import android.content.Context

class EmptyBadgeState : BadgeState {

    private var visible = false

    override val isVisible: Boolean
        get() = visible

    override val maxCount: Int
        get() = 8

    override fun getShortLabel(context: Context): String? {
        return null
    }

    override fun getLongLabel(context: Context): String? {
        return null
    }

    override fun reset() {

    }
}
