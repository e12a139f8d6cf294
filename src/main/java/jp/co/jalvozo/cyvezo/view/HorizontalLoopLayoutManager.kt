/*
 * Lays out RecyclerView items in one horizontal row that loops without end: every position passes
 * through wrapPosition, so scrolling past the last item continues at item 0, and scrolling before
 * item 0 continues at the last item. onLayoutChildren chooses a start position, scraps every child
 * and rebuilds the row with fillLayout. scrollHorizontallyBy shifts the existing children, adds
 * views on the side that opened up and recycles the ones pushed off the other side. firstPosition
 * and lastPosition hold the adapter positions of the leftmost and rightmost children and are kept
 * up to date by all of these paths. pendingPosition and pendingOffset are set by
 * scrollToPositionWithOffset, read by the next layout and cleared in onLayoutCompleted.
 */
package jp.co.jalvozo.cyvezo.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalLoopLayoutManager : RecyclerView.LayoutManager() {

    private var firstPosition = 0

    private var lastPosition = 0

    private var pendingOffset = 0

    private var lastItemCount = 0

    private var pendingPosition = RecyclerView.NO_POSITION

    /**
     * Appending adds the view at the end of the child list and puts its left edge at offsetX;
     * prepending inserts it at index 0 and puts its right edge at offsetX. Child index order
     * therefore follows screen order, which the recycle methods depend on. Every view is placed
     * with its top at paddingTop.
     */
    private fun fillView(position: Int, offsetX: Int, recycler: RecyclerView.Recycler, isAppend: Boolean): View {
        val view = recycler.getViewForPosition(position)
        if (isAppend) {
            addView(view)
        } else {
            addView(view, 0)
        }
        measureChild(view, 0, 0)
        val w = getDecoratedMeasuredWidth(view)
        val l = if (isAppend) offsetX else offsetX - w
        val t = paddingTop
        val r = l + w
        val b = t + getDecoratedMeasuredHeight(view)
        layoutDecorated(view, l, t, r, b)
        return view
    }

    /**
     * Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up. For
     * example, with 5 items, -1 % 5 is -1, which becomes 4. itemCount must not be zero here, or
     * the % throws ArithmeticException.
     */
    private fun wrapPosition(position: Int): Int {
        val mod = position % itemCount
        return if (mod < 0) {
            mod + itemCount
        } else {
            mod
        }
    }

    /**
     * Lays views out left to right from lastPosition, starting at paddingLeft plus pendingOffset,
     * until the right padding edge is reached. The first pass reuses lastPosition itself and each
     * later pass advances it. For example, with a width of 1000 and items 300 wide, views go at 0,
     * 300, 600 and 900, and lastPosition ends up three past the start.
     */
    private fun fillLayout(recycler: RecyclerView.Recycler) {
        val maxWidth = this.width - paddingEnd
        val left = paddingLeft
        var position = lastPosition
        var width = left + pendingOffset
        var fillEnd = false

        while (width < maxWidth) {
            if (fillEnd) {
                position = wrapPosition(position + 1)
                lastPosition = position
            }
            val view = fillView(position, width, recycler, true)
            width += getDecoratedMeasuredWidth(view)
            fillEnd = true
        }

        // A negative offset leaves the first view partly off the left edge, so only a positive
        // offset needs views prepended.
        if (pendingOffset > 0) {
            // 先頭のviewの左側に空きがある場合、その手前のitemで埋める
            width = pendingOffset + left
            while (width > left) {
                firstPosition = wrapPosition(firstPosition - 1)
                val v = fillView(firstPosition, width, recycler, false)
                width -= getDecoratedMeasuredWidth(v)
            }
        }
    }

    /**
     * Picks the child with the smallest left edge by comparing positions rather than trusting
     * child index order; returns null when there are no children.
     */
    private fun findFirstVisibleView(): View? {
        var view: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
                ?: throw IllegalStateException("Required value was null.")
            if (view == null || child.left < view.left) {
                view = child
            }
        }
        return view
    }

    private fun findLastVisibleView(): View? {
        var view: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
                ?: throw IllegalStateException("Required value was null.")
            if (view == null || child.right > view.right) {
                view = child
            }
        }
        return view
    }

    /**
     * Walks from the last child towards the first and stops at the first child that still starts
     * inside the right edge. Each removed view moves lastPosition back by one.
     */
    private fun recycleEndViews(recycler: RecyclerView.Recycler) {
        val end = width - paddingEnd
        val viewsToRemove = mutableListOf<View>()
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: throw IllegalStateException("Required value was null.")
            if (getDecoratedLeft(child) > end) {
                viewsToRemove.add(child)
            } else {
                break
            }
        }
        for (child in viewsToRemove) {
            removeAndRecycleView(child, recycler)
            lastPosition = wrapPosition(lastPosition - 1)
        }
    }

    /**
     * Mirror of recycleEndViews: walks from the first child and removes views whose right edge is
     * past the start padding. Each removed view moves firstPosition forward by one.
     */
    private fun recycleStartViews(recycler: RecyclerView.Recycler) {
        val start = paddingStart
        val viewsToRemove = mutableListOf<View>()
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: throw IllegalStateException("Required value was null.")
            if (getDecoratedRight(child) < start) {
                viewsToRemove.add(child)
            } else {
                break
            }
        }
        for (child in viewsToRemove) {
            removeAndRecycleView(child, recycler)
            firstPosition = wrapPosition(firstPosition + 1)
        }
    }

    override fun canScrollHorizontally(): Boolean = true

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        removeAndRecycleAllViews(recycler)
    }

    /**
     * The start position is chosen in priority order: a pending scroll request, then a reset to 0
     * when itemCount changed, then the leftmost current child together with its left edge as the
     * offset, and otherwise 0.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        if (pendingPosition != RecyclerView.NO_POSITION) {
            // 任意の位置までスクロールする要求があった場合、そこをstartとする
            firstPosition = pendingPosition
            lastPosition = firstPosition
        } else if (lastItemCount != itemCount) {
            // itemCountが変化した場合、startを初期化する
            firstPosition = 0
            lastPosition = firstPosition
        } else if (childCount > 0) {
            // スクロール要求がなくitemCountも変わらないときは、既存のchildから左端のものを選んで、それをstartとする
            val c = findFirstVisibleView()
                ?: throw IllegalStateException("Required value was null.")
            firstPosition = Math.max(getPosition(c), 0)
            lastPosition = firstPosition
            pendingOffset = getDecoratedLeft(c)
        } else {
            // childもない場合、初期位置からスタートする
            firstPosition = 0
            lastPosition = firstPosition
        }

        // Recording the count here lets the next layout tell whether the adapter size changed.
        lastItemCount = itemCount
        detachAndScrapAttachedViews(recycler)
        fillLayout(recycler)
    }

    /**
     * Clearing these here makes a scroll request apply to a single layout pass only.
     */
    override fun onLayoutCompleted(state: RecyclerView.State) {
        pendingPosition = RecyclerView.NO_POSITION
        pendingOffset = 0
    }

    /**
     * Children are moved first and the gaps filled afterwards. For example, with dx 50, a last
     * right edge of 1020 and an end of 1000, the edge becomes 970 and the next item is appended at
     * 970. Returning dx unchanged means every scroll is fully consumed, because the row has no
     * ends.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dx == 0 || childCount == 0) return 0

        offsetChildrenHorizontal(-dx)
        val firstView = findFirstVisibleView() ?: return 0
        val lastView = findLastVisibleView() ?: return 0
        var firstLeft = getDecoratedLeft(firstView)
        var lastRight = getDecoratedRight(lastView)
        val start = paddingStart
        val end = width - paddingEnd

        if (dx > 0) {
            // 右端の空きを次のitemで埋め、左端からはみ出したviewを回収する
            if (lastRight < end) {
                while (lastRight < end) {
                    val position = wrapPosition(lastPosition + 1)
                    lastPosition = position
                    val view = fillView(position, lastRight, recycler, true)
                    lastRight += getDecoratedMeasuredWidth(view)
                }
            }
            recycleStartViews(recycler)
        } else {
            // 左端の空きを前のitemで埋め、右端からはみ出したviewを回収する
            if (firstLeft > start) {
                while (firstLeft > start) {
                    val position = wrapPosition(firstPosition - 1)
                    firstPosition = position
                    val view = fillView(position, firstLeft, recycler, false)
                    firstLeft -= getDecoratedMeasuredWidth(view)
                }
            }
            recycleEndViews(recycler)
        }

        return dx
    }

    override fun scrollToPosition(position: Int) {
        scrollToPositionWithOffset(position, 0)
    }

    /**
     * The position takes effect on the next layout pass. offsetX shifts the first view to the
     * right, and a positive value is filled with the preceding items.
     */
    fun scrollToPositionWithOffset(position: Int, offsetX: Int) {
        pendingPosition = position
        pendingOffset = offsetX
        requestLayout()
    }

    fun getFirstPosition(): Int = firstPosition
}
