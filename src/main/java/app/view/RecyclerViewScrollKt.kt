package app.view

import androidx.recyclerview.widget.RecyclerView
import ii.d_2
import ii.i

/**
 * Smooth-scrolls so the item lands at the top. Does nothing without a layout manager.
 */
fun RecyclerView.scrollToItem(adapter: d_2<*>, item: i<*>) {
    layoutManager?.let { layoutManager ->
        layoutManager.startSmoothScroll(
            ItemSmoothScroller(context).apply {
                targetPosition = adapter.v(item)
            })
    }
}
