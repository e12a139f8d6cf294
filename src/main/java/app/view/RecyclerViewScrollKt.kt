/*
 * Smoothly scrolls a RecyclerView to a Groupie item's adapter position with ItemSmoothScroller. It
 * does nothing without a layout manager.
 */
package app.view

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Item

fun RecyclerView.scrollToItem(adapter: GroupAdapter<*>, item: Item<*>) {
    layoutManager?.let { layoutManager ->
        layoutManager.startSmoothScroll(
            ItemSmoothScroller(context).apply {
                targetPosition = adapter.getAdapterPosition(item)
            })
    }
}
