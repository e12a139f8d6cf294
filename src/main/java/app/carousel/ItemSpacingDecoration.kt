/*
 * Gives each item half of a fixed pixel gap on every side facing a neighbouring item, leaving the
 * outer edges of the list or grid bare. getItemOffsets finds the adapter position, has
 * updateEdgeFlags overwrite the shared flag fields, turns them into four side booleans, swaps
 * sides for layout direction and writes the rect; the flags are only meaningful within that one
 * call.
 */
package app.carousel

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 1)
internal class ItemSpacingDecoration(
    @Px
    private val pxBetweenItems: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Per-item edge flags written by updateEdgeFlags and read by the has*Spacing methods; the four
     * grid flags are only refreshed when the layout manager is a GridLayoutManager.
     */
    private var canScrollVertically = false
    private var canScrollHorizontally = false
    private var isFirstItem = false
    private var isLastItem = false
    private var isGridLayout = false
    private var isFirstSpanInRow = false
    private var isLastSpanInRow = false
    private var isInFirstRow = false
    private var isInLastRow = false

    private fun updateEdgeFlags(parent: RecyclerView, position: Int, layoutManager: RecyclerView.LayoutManager) {
        // Needs an attached adapter; with 5 items, position 4 is the last item.
        val currentItemCount = parent.adapter!!.getItemCount()
        isFirstItem = position == 0
        isLastItem = position == currentItemCount - 1
        canScrollHorizontally = layoutManager.canScrollHorizontally()
        canScrollVertically = layoutManager.canScrollVertically()
        isGridLayout = layoutManager is GridLayoutManager

        if (isGridLayout) {
            // All edge-related calculations only make sense for grid layouts

            @Suppress("NAME_SHADOWING")
            val layoutManager = layoutManager as GridLayoutManager

            val spanSizeLookup = layoutManager.spanSizeLookup

            val spanSize = spanSizeLookup.getSpanSize(position)
            val spanCount = layoutManager.spanCount
            val startSpanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
            val spansEntirelyOnLeft = startSpanIndex == 0
            // With 4 spans, an item at span index 2 and size 2 ends its row, since 2 + 2 equals
            // the count.
            val spansEntirelyOnRight = startSpanIndex + spanSize == spanCount

            isFirstSpanInRow = spansEntirelyOnLeft
            isLastSpanInRow = spansEntirelyOnRight
            isInFirstRow = isFirstRowSpan(position, spanSizeLookup, spanCount)
            isInLastRow =
                !isInFirstRow && isLastRowSpan(position, currentItemCount, spanSizeLookup, spanCount)
        }
    }

    private fun isFirstRowSpan(
        position: Int,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup,
        spanCount: Int,
    ): Boolean {
        var projectedCount = 0
        // Sums span sizes from the first item through this one; passing spanCount means a row
        // break came earlier. With 3 spans of size 1, position 2 sums 3 (first row), position 3
        // sums 4 (not).
        for (pos in 0..position) {
            val projectedSpan = spanSizeLookup.getSpanSize(pos)
            projectedCount += projectedSpan
            if (projectedCount > spanCount) {
                return false
            }
        }
        return true
    }

    private fun isLastRowSpan(
        position: Int,
        itemCount: Int,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup,
        spanCount: Int,
    ): Boolean {
        var projectedCount = 0
        // Same sum, taken from the last item back to this one: with 5 single-span items and 3
        // spans, position 2 sums 3 and counts as last row, position 1 sums 4 and does not.
        for (pos in itemCount - 1 downTo position) {
            val projectedSpan = spanSizeLookup.getSpanSize(pos)
            projectedCount += projectedSpan
            if (projectedCount > spanCount) {
                return false
            }
        }
        return true
    }

    private fun isReverseDirection(layoutManager: RecyclerView.LayoutManager, scrollDirHorizontal: Boolean): Boolean {
        // GridLayoutManager is a LinearLayoutManager, so grids use reverseLayout too; other
        // managers count as unreversed.
        var reverseDirection =
            (layoutManager as? LinearLayoutManager)?.getReverseLayout() ?: false

        val isRtl = layoutManager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL

        // Right-to-left direction flips only horizontal scrolling, where it reverses item order
        // along the axis.
        if (scrollDirHorizontal && isRtl) {
            reverseDirection = !reverseDirection
        }

        return reverseDirection
    }

    private fun hasBottomSpacing(): Boolean = when {
        isGridLayout -> canScrollHorizontally && !isLastSpanInRow || canScrollVertically && !isInLastRow
        else -> canScrollVertically && !isLastItem
    }

    private fun hasRightSpacing(): Boolean = when {
        isGridLayout -> canScrollHorizontally && !isInFirstRow || canScrollVertically && !isFirstSpanInRow
        else -> canScrollHorizontally && !isFirstItem
    }

    private fun hasLeftSpacing(): Boolean = when {
        isGridLayout -> canScrollHorizontally && !isInLastRow || canScrollVertically && !isLastSpanInRow
        else -> canScrollHorizontally && !isLastItem
    }

    private fun hasTopSpacing(): Boolean = when {
        isGridLayout -> canScrollHorizontally && !isFirstSpanInRow || canScrollVertically && !isInFirstRow
        else -> canScrollVertically && !isFirstItem
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            setEmpty()

            val position = parent.getChildAdapterPosition(view)

            // A view with no adapter position keeps the zero offsets set by setEmpty.
            if (position == RecyclerView.NO_POSITION) return

            val layoutManager = parent.getLayoutManager()!!

            updateEdgeFlags(parent, position, layoutManager)

            var hasRightSpacing = hasRightSpacing()
            var hasLeftSpacing = hasLeftSpacing()
            var hasTopSpacing = hasTopSpacing()
            var hasBottomSpacing = hasBottomSpacing()

            // Unreversed horizontal lists need the swap below so the first item has no left gap
            // and the last no right gap; reversed ones place the first item on the right, so the
            // computed sides already fit.
            if (isReverseDirection(layoutManager, canScrollHorizontally)) {
                if (!canScrollHorizontally) {
                    // Reversed vertical layouts swap both axes; reversed horizontal
                    // layouts keep the computed sides
                    val tmpTop = hasTopSpacing
                    hasTopSpacing = hasBottomSpacing
                    hasBottomSpacing = tmpTop

                    val tmpLeft = hasLeftSpacing
                    hasLeftSpacing = hasRightSpacing
                    hasRightSpacing = tmpLeft
                }
            } else {
                // Left and right are computed mirrored, so swap them for the normal direction
                val tmp = hasLeftSpacing
                hasLeftSpacing = hasRightSpacing
                hasRightSpacing = tmp
            }

            // Two neighbours each add half, so an 8 px setting yields 4 + 4; an odd 9 px also
            // yields 4 + 4 after integer division.
            val halfSpacing = pxBetweenItems / 2

            right = if (hasRightSpacing) halfSpacing else 0
            left = if (hasLeftSpacing) halfSpacing else 0

            top = if (hasTopSpacing) halfSpacing else 0
            bottom = if (hasBottomSpacing) halfSpacing else 0
        }
    }
}
