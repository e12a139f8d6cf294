package section

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import layout.CarouselLayout
import top.R
import ui.ContentPadding

/**
 * One row of the home list that scrolls [adapter]'s items sideways: in a single line or a grid of
 * rows, padded by [padding], with [itemSpacing] pixels between items, snapping to an item when
 * [snapToItem] is set. The adapter is kept, so the items can be updated without rebuilding the row.
 */
class HorizontalListGroup(
    private val adapter: GroupAdapter<*>,
    private val layout: CarouselLayout = CarouselLayout.Linear,
    private val padding: ContentPadding,
    private val itemSpacing: Int,
    private val snapToItem: Boolean = false,
) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.top_horizontal_list

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val list = viewHolder.itemView as RecyclerView
        val (start, top, end, bottom) = padding.pixels(list.resources).toList()
        list.setPaddingRelative(start, top, end, bottom)
        if (list.layoutManager == null) {
            list.layoutManager = when (layout) {
                CarouselLayout.Linear ->
                    LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
                is CarouselLayout.Grid ->
                    GridLayoutManager(list.context, layout.rows, GridLayoutManager.HORIZONTAL, false)
            }
            list.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val rows = (layout as? CarouselLayout.Grid)?.rows ?: 1
                    val index = parent.getChildAdapterPosition(view)
                    if (index >= rows) outRect.left = itemSpacing
                    if (index % rows > 0) outRect.top = itemSpacing
                }
            })
            if (snapToItem) PagerSnapHelper().attachToRecyclerView(list)
        }
        list.adapter = adapter
    }
}
