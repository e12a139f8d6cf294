/*
 * Pans and zooms the layout's own drawing by keeping a translation offset and a scale factor that
 * onDraw applies to the canvas. Scroll events move the offset directly, while down, fling, scale
 * and press events are passed on to the inner GestureHandler. The handler drives an OverScroller
 * for flings, whose position computeScroll copies back frame by frame. On down it posts a
 * ZoomAnimation that switches between no zoom and maxZoom around the touch point. Whenever
 * scrolling, a fling frame or a zoom step changes the offset, it is clamped so the scaled content
 * keeps covering the view.
 */
package com.torritor.cyvezo.presentation.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import ui.input.GestureListener
import kotlin.math.min

class ScalableFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), GestureListener {
    private val scroller = OverScroller(context)

    /**
     * Translation of the scaled content in view pixels, kept between the negative overflow and 0
     * by clampContentOffset.
     */
    private val contentOffset = PointF()
    /**
     * Current scale, held in 1..maxZoom by zoomAround; 1 means unzoomed.
     */
    private var zoomScale = 1.0f

    private val contentLeft: Float get() = contentOffset.x
    private val contentRight: Float get() = contentOffset.x + contentWidth

    private val contentWidth get() = width * zoomScale

    init {
        setWillNotDraw(false)
    }

    private fun isAtLeftEdge(): Boolean = contentLeft == 0f
    /**
     * True when the content's right edge meets the view's right edge, which is where the clamp's
     * lower bound puts the offset.
     */
    private fun isAtRightEdge(): Boolean = contentRight == width.toFloat()

    /**
     * Keeps the scaled content covering the view: with width 100 and zoomScale 2, x is held in
     * -100..0, and at zoomScale 1 both axes are pinned to 0.
     */
    private fun clampContentOffset() {
        contentOffset.x = MathUtils.clamp(contentOffset.x, width - (width * zoomScale), 0f)
        contentOffset.y = MathUtils.clamp(contentOffset.y, height - (height * zoomScale), 0f)
    }

    override fun onDown(x: Float, y: Float): Boolean = gestureHandler.onDown(x, y)

    override fun onScroll(distanceX: Float, distanceY: Float): Boolean {
        // A horizontal drag toward an edge the content already touches returns false without
        // moving anything, including the vertical component.
        if (distanceX < 0.0f && isAtLeftEdge()) return false
        if (distanceX > 0.0f && isAtRightEdge()) return false

        // The offset moves opposite to the reported distance, so a positive distanceX shifts
        // content left, which is why the right-edge check above uses distanceX > 0.
        contentOffset.offset(-distanceX, -distanceY)

        clampContentOffset()

        invalidate()
        return true
    }

    override fun onFling(velocityX: Float, velocityY: Float): Boolean = gestureHandler.onFling(velocityX, velocityY)

    override fun onScaleBegin(focusX: Float, focusY: Float): Boolean = gestureHandler.onScaleBegin(focusX, focusY)

    override fun onScale(scaleFactor: Float): Boolean = gestureHandler.onScale(scaleFactor)

    /**
     * While a fling is running, copies the scroller's position into the offset and schedules
     * another frame, until the scroller reports it has finished.
     */
    override fun computeScroll() {
        super.computeScroll()

        if (scroller.computeScrollOffset()) {
            contentOffset.set(scroller.currX.toFloat(), scroller.currY.toFloat())
            clampContentOffset()
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * Translating first and then scaling draws a content point p at offset + zoomScale * p.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.translate(contentOffset.x, contentOffset.y)
        canvas.scale(zoomScale, zoomScale)
        super.onDraw(canvas)
    }

    override fun onShowPress() {
        gestureHandler.onShowPress()
    }

    override fun onLongPress() {
        gestureHandler.onLongPress()
    }

    private val gestureHandler = GestureHandler()

    private inner class GestureHandler : GestureListener {
        private val focusPoint = PointF()

        override fun onShowPress() {
        }

        override fun onDown(x: Float, y: Float): Boolean {
            // When zoomed, animates toward 0, which the clamp in zoomAround turns into a return to
            // 1; otherwise animates from the current scale up to maxZoom.
            val endScale = if (zoomScale > 1.0f) 0.0f else maxZoom
            post(ZoomAnimation(zoomScale, endScale, x, y))
            return true
        }

        override fun onLongPress() {
            // A long press stops any running fling at its current position.
            scroller.forceFinished(true)
        }

        override fun onFling(velocityX: Float, velocityY: Float): Boolean {
            // The fling bounds match clampContentOffset's range, floored to whole pixels, so the
            // scroller stops at the content edges.
            scroller.fling(
                Math.round(contentOffset.x),
                Math.round(contentOffset.y),
                Math.round(velocityX),
                Math.round(velocityY),
                Math.floor((width - width * zoomScale).toDouble()).toInt(), 0,
                Math.floor((height - height * zoomScale).toDouble()).toInt(), 0
            )
            ViewCompat.postInvalidateOnAnimation(this@ScalableFrameLayout)
            return true
        }

        override fun onScaleBegin(focusX: Float, focusY: Float): Boolean {
            focusPoint.set(focusX, focusY)
            return true
        }

        override fun onScale(scaleFactor: Float): Boolean = zoomAround(scaleFactor, focusPoint.x, focusPoint.y)

        // Scales around a fixed screen point: with offset 0, focus 50 and zoom going from 1 to 2,
        // zoomFactor is 2 and the new offset is -1*50 + 2*0 = -50, so content point 50 is still
        // drawn at -50 + 2*50 = 50.
        fun zoomAround(scaleFactor: Float, focusX: Float, focusY: Float): Boolean {
            val newZoom = MathUtils.clamp(zoomScale * scaleFactor, 1f, maxZoom)
            // Taken from the clamped zoom, so at a limit the factor is 1 and the offset stays as
            // it was before clamping.
            val zoomFactor = newZoom / zoomScale

            val oneMinusScale = 1f - zoomFactor

            val newFocusX = oneMinusScale * focusX + zoomFactor * contentOffset.x
            val newFocusY = oneMinusScale * focusY + zoomFactor * contentOffset.y

            contentOffset.set(newFocusX, newFocusY)

            zoomScale = newZoom

            clampContentOffset()

            ViewCompat.postInvalidateOnAnimation(this@ScalableFrameLayout)
            return true
        }
    }

    /**
     * Animates zoomScale from startScale to endScale over duration milliseconds, reposting itself
     * on each animation frame.
     */
    inner class ZoomAnimation(
            private val startScale: Float, private val endScale: Float,
            private val focusX: Float, private val focusY: Float,
            private val startTime: Long = System.currentTimeMillis(),
            private val duration: Int = 200
    ) : Runnable {
        private val interpolator = AccelerateDecelerateInterpolator()

        private fun interpolatedProgress(): Float =
                interpolator.getInterpolation(min(1f, (System.currentTimeMillis() - startTime) * 1f / duration))

        override fun run() {
            val progress = interpolatedProgress()

            val interpolatedScale = startScale + (endScale - startScale) * progress

            // Computed against the current zoom, so each frame lands on the interpolated absolute
            // scale even if the previous step was clamped or another gesture changed zoomScale.
            val scaleFactor = interpolatedScale / zoomScale

            gestureHandler.zoomAround(scaleFactor, focusX, focusY)

            ViewCompat.postInvalidateOnAnimation(this@ScalableFrameLayout)

            // Progress becomes exactly 1 once the elapsed time reaches duration, which ends the
            // reposting.
            if (progress < 1f) ViewCompat.postOnAnimation(this@ScalableFrameLayout, this)
        }
    }

    companion object {
        private const val MAX_ZOOM = 3f

        val maxZoom: Float
            get() = MAX_ZOOM
    }
}
