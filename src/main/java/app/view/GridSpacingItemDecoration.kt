/*
 * Spaces RecyclerView children laid out by a GridLayoutManager. Each item gets half the gap on
 * every side, so neighbouring items add up to one full gap. The first and last span rows get edge
 * spacing on their outer side. Ignored view types and other layout managers get no offset.
 */
package app.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    context: Context,
    private val ignoredViewTypes: Set<Int> = emptySet(),
    private val useMarginEdgeTop:Boolean = true
) : RecyclerView.ItemDecoration() {

    private val edgeSpacing = context.resources.getDimensionPixelSize(DrawableIds.gridSpacingEdge)
    private val horizontalSpacing = context.resources.getDimensionPixelSize(DrawableIds.gridSpacingHorizontal)
    private val verticalSpacing = context.resources.getDimensionPixelSize(DrawableIds.gridSpacingVertical)

    private fun isIgnoredView(view: View, parent: RecyclerView): Boolean {
        return ignoredViewTypes.contains(parent.layoutManager?.getItemViewType(view))
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        if (!isIgnoredView(view, parent)) {
            parent.layoutManager?.let {
                if (it is GridLayoutManager) {
                    outRect.top = verticalSpacing / 2
                    outRect.bottom = verticalSpacing / 2
                    outRect.left = horizontalSpacing / 2
                    outRect.right = horizontalSpacing / 2

                    val position = parent.getChildLayoutPosition(view)
                    // The span group index is the row number. For example, with spanCount 2 and
                    // every span 1, positions 4 and 5 fall in group 2.
                    val groupIndex = it.spanSizeLookup.getSpanGroupIndex(position, it.spanCount)
                    // This row comes from the final item. With 5 items and 2 spans it is 2, so
                    // position 4 gets the bottom edge.
                    val lastGroupIndex = it.spanSizeLookup.getSpanGroupIndex(
                        it.itemCount - 1, it.spanCount
                    )

                    // When useMarginEdgeTop is false, the first row keeps half the vertical gap on
                    // top.
                    if (groupIndex == 0 && useMarginEdgeTop) outRect.top = edgeSpacing
                    if (groupIndex == lastGroupIndex) outRect.bottom = edgeSpacing
                }
            }
        }
    }
}
