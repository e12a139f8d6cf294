/*
 * Groupie row holding a nested horizontal RecyclerView that shows the given adapter. Padding,
 * fixed size, adapter and scroll listener are applied on every bind, while layout manager, spacing
 * and snapping are installed only on a view's first bind.
 */
package widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Rect
import android.view.View
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import jp.co.jalvozo.cyvezo.feature.premium.R
import ui.ItemPadding

/**
 * A horizontal list of adapter's items as one row: padded, with itemSpacing pixels between
 * items, snapping page by page when paging is enabled.
 */
class CarouselItem(
    private val adapter: GroupAdapter<*>,
    private val padding: ItemPadding,
    private val itemSpacing: Int,
    private val isPagingEnabled: Boolean,
    private val hasFixedSize: Boolean,
    private val scrollListener: RecyclerView.OnScrollListener,
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.premium_top_carousel

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val list = viewHolder.itemView as RecyclerView
        val (start, top, end, bottom) = padding.pixels(list.resources).toList()
        list.setPaddingRelative(start, top, end, bottom)
        list.setHasFixedSize(hasFixedSize)
        // A fresh view has no layout manager; on a rebound one, adding the decoration again would
        // stack its offsets. The spacing stays that of the item that first bound the view.
        if (list.layoutManager == null) {
            list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
            list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every item but the first gets the gap, so three items with spacing 8 get 16
                    // px in all.
                    if (parent.getChildAdapterPosition(view) > 0) outRect.left = itemSpacing
                }
            })
            if (isPagingEnabled) PagerSnapHelper().attachToRecyclerView(list)
        }
        list.adapter = adapter
        // Removing first keeps a single registration when the same view is bound again.
        list.removeOnScrollListener(scrollListener)
        list.addOnScrollListener(scrollListener)
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        (viewHolder.itemView as RecyclerView).removeOnScrollListener(scrollListener)
        super.unbind(viewHolder)
    }
}
