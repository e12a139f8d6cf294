/*
 * Holds four dimension resource ids for a list item's padding and turns them into pixel sizes on
 * demand, in start, top, end, bottom order.
 */
package ui

import android.content.res.Resources
import androidx.annotation.DimenRes

/** Padding around a list item, given as dimension resources; 0 means no padding on that side. */
data class ItemPadding(
    @DimenRes val start: Int,
    @DimenRes val top: Int,
    @DimenRes val end: Int,
    @DimenRes val bottom: Int,
) {
    /**
     * A zero id becomes 0 px without a lookup; e.g. (d, 0, d, 0) with d = 8dp at density 2 gives
     * [16, 0, 16, 0].
     */
    fun pixels(resources: Resources): IntArray =
        intArrayOf(start, top, end, bottom).map { if (it == 0) 0 else resources.getDimensionPixelSize(it) }.toIntArray()

    companion object {
        fun ofRes(@DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) =
            ItemPadding(start, top, end, bottom)

        fun ofDimenRes(@DimenRes start: Int, @DimenRes top: Int, @DimenRes end: Int, @DimenRes bottom: Int) =
            ItemPadding(start, top, end, bottom)
    }
}
