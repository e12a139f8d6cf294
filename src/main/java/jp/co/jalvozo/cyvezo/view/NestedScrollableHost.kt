/*
 * Wraps one scrollable child inside a ViewPager2 so the two do not fight over drags. On each
 * intercept pass it finds the nearest ViewPager2 ancestor and, if the child can scroll along the
 * pager's axis, claims the gesture on ACTION_DOWN by forbidding parents to intercept. Once a move
 * passes the touch slop, a drag across that axis hands the gesture back, while a drag along it
 * stays with the child only if the child can still scroll that way.
 */
package jp.co.jalvozo.cyvezo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * ViewPager2 内でスクロール可能な子Viewを包み、
 * スクロール方向に応じて親ViewPager2のタッチ横取りを制御するView
 */
@SuppressLint("ClickableViewAccessibility")
class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    private val parentViewPager: ViewPager2?
        get() {
            // Walks the whole ancestor chain on every access, so a pager several layouts up is
            // still found; null when there is none.
            var v = parent
            while (v != null && v !is ViewPager2) {
                v = v.parent
            }
            return v as? ViewPager2
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive delta means the finger moved right or down, which scrolls content toward its
        // start, so the sign is flipped: delta 30 checks direction -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientations; any other value
            // throws.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        val orientation = parentViewPager?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            startX = ev.x
            startY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            val dx = ev.x - startX
            val dy = ev.y - startY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Movement along the pager's axis is halved to favour the child: on a horizontal pager
            // dx 40 and dy 30 become 20 against 30, counted as vertical.
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // True when the stronger movement runs across the pager's axis.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleInterceptTouchEvent(ev)
        // The host only adjusts the parents' permission and leaves the intercept decision to
        // FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }
}
