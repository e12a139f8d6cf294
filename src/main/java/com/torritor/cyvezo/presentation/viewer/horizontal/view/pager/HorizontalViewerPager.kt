/*
 * A ViewPager whose visible order is the mirror of its adapter's order, and which routes touches
 * either to the current image page or to page swiping. Public positions are mirrored on the way in
 * through setCurrentItem and on the way out through getCurrentItem and the wrapped page-change
 * listeners, so callers work in adapter order. onTouchEvent sends each event to a scale detector
 * and a gesture detector first. The gestures they recognise go to the current ImagePageFragment or
 * to TapListener. Anything left over reaches ViewPager's own paging through a guarded call, and
 * the scrollState field makes an in-progress page swipe bypass the detectors.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.view.pager

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.core.math.MathUtils
import androidx.viewpager.widget.ViewPager
import app.logging.Logger2
import app.viewer.fragment.ImagePageFragment
import app.viewer.fragment.ViewerPagerAdapter
import kotlin.math.abs

/**
 * 横スクロール型のビューワーページャ
 *
 * 表示上の位置はアダプタの並びを逆順にしたものになる
 */
class HorizontalViewerPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private val gestureDetector: GestureDetector
    private val scaleGestureDetector: ScaleGestureDetector

    /**
     * Optional; when it is null, taps in the centre or edge zones are still consumed, so they do
     * nothing and do not reach paging.
     */
    var gestureListener: TapListener? = null

    /**
     * Implementers supply only the three *Tapped methods; the on*Tap defaults map screen zones to
     * them.
     */
    interface TapListener {
        fun onCenterTap() = onCenterTapped()
        fun onLeftEdgeTap() = onNextTapped()
        fun onRightEdgeTap() = onPrevTapped()

        /** The pages run right to left: a tap on the left edge goes on, on the right edge back. */
        fun onCenterTapped()
        fun onNextTapped()
        fun onPrevTapped()
    }

    /**
     * The var above already generates a JVM setter named setGestureListener with the same erased
     * signature, so this method needs a different JVM name to compile.
     */
    @JvmName("setTapGestureListener")
    fun setGestureListener(listener: TapListener) {
        gestureListener = listener
    }

    /**
     * ページ遷移中の判定に使う
     */
    private var scrollState: Int = ViewPager.SCROLL_STATE_IDLE

    /**
     * Both detectors forward gestures to currentPage, which is looked up again on every call, so
     * they follow page changes without extra bookkeeping.
     */
    init {
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(event: MotionEvent): Boolean {
                    // A double tap with more than one pointer is consumed here, so it never
                    // reaches the page or the pager.
                    if (!isSinglePointer(event)) {
                        return true
                    }

                    // Returns false when there is no usable page yet, for example when the
                    // fragment's view is not created, so the event falls through to the pager.
                    val adapter = adapter as? ViewerPagerAdapter ?: return false
                    val fragment = adapter.getFragmentAt(this@HorizontalViewerPager, currentItem)
                    if (fragment.view == null) {
                        return false
                    }
                    val pageFragment = fragment as? ImagePageFragment ?: return false
                    pageFragment.onDown(event.x, event.y)
                    return true
                }

                override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                    if (!isSinglePointer(event)) {
                        return true
                    }

                    // The centre test runs first, so it wins any overlap. With width 1000 the
                    // centre zone is x 200..800 (|x−500| ≤ 300), the left edge is x < 200 and the
                    // right edge is x > 800.
                    if (abs(event.x - width / 2.0f) <= width * centerTapAreaWidthRatio) {
                        gestureListener?.onCenterTap()
                        return true
                    }

                    if (event.x <= width * edgeTapAreaWidthRatio) {
                        gestureListener?.onLeftEdgeTap()
                        return true
                    }

                    if (event.x >= width * (1.0f - edgeTapAreaWidthRatio)) {
                        gestureListener?.onRightEdgeTap()
                        return true
                    }

                    return false
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float,
                ): Boolean {
                    // A null e1 counts as not single-pointer, so such a fling is consumed without
                    // being forwarded.
                    if (!isSinglePointerGesture(e1, e2)) {
                        return true
                    }
                    return currentPage?.onFling(velocityX, velocityY) ?: false
                }

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float,
                ): Boolean {
                    if (!isSinglePointerGesture(e1, e2)) {
                        return true
                    }
                    // False when no page exists or the page declines, which lets the touch
                    // continue to ViewPager paging.
                    return currentPage?.onScroll(distanceX, distanceY) ?: false
                }

                private fun isSinglePointerGesture(e1: MotionEvent?, e2: MotionEvent): Boolean {
                    return isSinglePointer(e1) && isSinglePointer(e2)
                }

                private fun isSinglePointer(event: MotionEvent?): Boolean {
                    return event?.pointerCount == 1
                }
            })

        scaleGestureDetector =
            ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Only the factor is passed; the focus point is given once in onScaleBegin
                    // below.
                    return currentPage?.onScale(detector.scaleFactor) ?: false
                }

                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return currentPage?.onScaleBegin(detector.focusX, detector.focusY) ?: false
                }

                override fun onScaleEnd(detector: ScaleGestureDetector) {
                    currentPage?.onShowPress() ?: return
                }
            })

        // The framework neither saves nor restores this view's state, so the current item is not
        // restored automatically.
        setSaveEnabled(false)

        // This call goes through the overridden addOnPageChangeListener and is wrapped too; the
        // scroll state passes through unmirrored.
        addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * Exceptions from ViewPager's touch handling are logged and reported as not handled instead of
     * propagating.
     */
    private fun onTouchEventSafely(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            Logger2.d(e)
            false
        }
    }

    /**
     * アダプタ上の位置と表示上の位置を相互に反転する
     */
    private fun mirrorPosition(position: Int): Int {
        // Maps in both directions: with 5 items, 0↔4 and 1↔3. With a null adapter it yields 0, and
        // with an empty adapter the clamp range is 0..0, so it also yields 0.
        val size = adapter?.count ?: return 0
        return MathUtils.clamp(size - 1 - position, 0, size)
    }

    /**
     * Null unless the adapter is a non-empty ViewerPagerAdapter whose fragment at currentItem has
     * a view and is an ImagePageFragment. currentItem here is the mirrored getter.
     */
    private val currentPage: ImagePageFragment?
        get() {
            val adapter = adapter as? ViewerPagerAdapter ?: return null
            if (adapter.count == 0) {
                return null
            }
            val fragment = adapter.getFragmentAt(this, currentItem)
            if (fragment.view == null) {
                return null
            }
            return fragment as? ImagePageFragment ?: return null
        }

    /**
     * The fresh wrapper matches the one stored by addOnPageChangeListener through its equals, so
     * the list removal still finds it.
     */
    override fun removeOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        super.removeOnPageChangeListener(PageChangeListenerWrapper(listener))
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(mirrorPosition(item), smoothScroll)
    }

    override fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        super.addOnPageChangeListener(PageChangeListenerWrapper(listener))
    }

    /**
     * Super holds the displayed index; mirroring returns the adapter index.
     */
    override fun getCurrentItem(): Int {
        return mirrorPosition(super.getCurrentItem())
    }

    /**
     * The order is: notify the page on DOWN, then pass straight to paging while a swipe is
     * running, otherwise run both detectors, then block multi-touch, then page.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }

        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentPage?.onLongPress()
        }

        // While a page drag or settle is in progress, zoom and tap handling are skipped, so the
        // swipe is not interrupted.
        if (scrollState != ViewPager.SCROLL_STATE_IDLE) {
            return onTouchEventSafely(ev)
        }

        // The scale detector's result is ignored, so a pinch still lets the gesture detector and
        // the pointer-count check below run.
        scaleGestureDetector.onTouchEvent(ev)

        if (gestureDetector.onTouchEvent(ev)) {
            return true
        }

        if (ev.pointerCount > 1) {
            // マルチタッチはページ送りに渡さない
            return true
        }

        return onTouchEventSafely(ev)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(mirrorPosition(item))
    }

    /**
     * An inner class because it needs mirrorPosition from the enclosing pager to translate
     * positions for the wrapped listener.
     */
    inner class PageChangeListenerWrapper(
        private val listener: ViewPager.OnPageChangeListener,
    ) :
        ViewPager.OnPageChangeListener {
        /**
         * Two wrappers are equal when they wrap an equal listener, which is what makes removal by
         * a new wrapper work.
         */
        override fun equals(other: Any?): Boolean {
            val o = other as? PageChangeListenerWrapper ?: return false
            return if (o.listener == listener) {
                true
            } else {
                super.equals(other)
            }
        }

        /**
         * Uses the wrapped listener's hash to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return listener.hashCode()
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // Only the position is mirrored; positionOffset and positionOffsetPixels are passed
            // unchanged.
            listener.onPageScrolled(
                mirrorPosition(position),
                positionOffset,
                positionOffsetPixels
            )
        }

        override fun onPageScrollStateChanged(state: Int) {
            listener.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            listener.onPageSelected(mirrorPosition(position))
        }
    }

    /**
     * Any assignment is clamped to 0..1; the initial value is stored directly without going
     * through the setter.
     */
    private var edgeTapAreaWidthRatio: Float = TAP_AREA_SCREEN_WIDTH_RATIO
        set(value) {
            field = MathUtils.clamp(value, 0.0f, 1.0f)
        }
    private var centerTapAreaWidthRatio: Float = TAP_CENTER_AREA_SCREEN_WIDTH_RATIO
        set(value) {
            field = MathUtils.clamp(value, 0.0f, 1.0f)
        }

    companion object {
        /**
         * The edge ratio is a share of the whole width from each side; the centre ratio is a share
         * of the width measured from the middle, so 0.3 gives a centre zone 60% wide.
         */
        private const val TAP_AREA_SCREEN_WIDTH_RATIO = 0.2f
        private const val TAP_CENTER_AREA_SCREEN_WIDTH_RATIO = 0.3f
    }
}
