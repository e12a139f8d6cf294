/*
 * Smooth scroller that aligns its target with the list's top. While the target is not yet laid
 * out, it jumps straight there.
 */
package app.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ItemSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun updateActionForInterimTarget(action: RecyclerView.SmoothScroller.Action?) {
        action?.jumpTo(targetPosition)
    }

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
