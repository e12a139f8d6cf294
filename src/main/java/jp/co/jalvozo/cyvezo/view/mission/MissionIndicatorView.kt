/*
 * Draws a row of stepCount equal rounded cells and fills the first progress of them with the
 * active colour, optionally animating the newest cell filling from left to right. Colours, corner
 * radius, gap and animation length come from styled attributes read once in the constructor.
 * setCurrentProgress jumps straight to a value, while an animated advance keeps animatedProgress
 * one behind progress so onDraw paints the new cell partly until the animator's final update
 * catches it up.
 */
package jp.co.jalvozo.cyvezo.view.mission

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.getIntegerOrThrow
import app.R
import kotlin.math.min

class MissionIndicatorView : View {
    private data class IndicatorSpec(
        val cornerSize: Float,
        val stepMargin: Float,
    )

    /** ステップ数 */
    var stepCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** 現在の完了数 */
    var progress = 0
        private set

    /** アニメーション中の完了数。[progress]の内、既に表示されている分。 */
    private var animatedProgress = 0

    private val inactivePaint = Paint().apply {
        isAntiAlias = true
    }
    private val inactiveRect: RectF = RectF()
    private val activePaint = Paint().apply {
        isAntiAlias = true
    }
    private val activeRect: RectF = RectF()

    /** アニメーション用 */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // Set before the constructor body runs, so a duration attribute read there replaces this
        // default.
        duration = 1000L // default value
        addUpdateListener {
            val value = it.animatedValue as Float
            // Only the update that reaches the end value counts the step as shown; earlier frames
            // just redraw the growing cell.
            if (value >= 1f) {
                animatedProgress++
            }
            invalidate()
        }
    }

    private val spec: IndicatorSpec

    private fun animateSteps(from: Int, to: Int) {
        // A one-step advance gives repeatCount 0, a single 0-to-1 run.
        animator.repeatCount = to - from - 1 // progress からの差分数
        animator.start()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MissionIndicatorAttrs,
            defStyleAttr,
            0
        )
        activePaint.color = typedArray.getColor(R.styleable.MissionIndicatorAttrs_active_color, Color.BLACK)
        inactivePaint.color = typedArray.getColor(R.styleable.MissionIndicatorAttrs_inactive_color, Color.TRANSPARENT)
        val cornerSize = typedArray.getDimension(R.styleable.MissionIndicatorAttrs_corner_size, 0f)
        val stepMargin = typedArray.getDimension(R.styleable.MissionIndicatorAttrs_step_margin, 0f)
        spec = IndicatorSpec(cornerSize, stepMargin)
        if (typedArray.hasValue(R.styleable.MissionIndicatorAttrs_duration)) {
            duration = typedArray.getIntegerOrThrow(R.styleable.MissionIndicatorAttrs_duration).toLong()
        }
        typedArray.recycle()
    }

    fun setCurrentProgress(value: Int) {
        // Only a value above stepCount is rejected; setting both counters means no partial cell is
        // drawn.
        if (stepCount < value) {
            throw Exception("progress must not exceed stepCount")
        }
        this.progress = value
        this.animatedProgress = value
        invalidate()
    }

    var duration: Long
        get() = animator.duration
        set(value) {
            animator.duration = value
        }

    fun advance(animate: Boolean) {
        if (stepCount == progress) {
            return
        }
        if (animate) {
            // Example: progress 2 becomes 3 while animatedProgress stays 2, leaving the third cell
            // to the animation.
            animatedProgress = progress
            animateSteps(progress++, progress)
        } else {
            setCurrentProgress(progress + 1)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (stepCount == 0) {
            return
        }

        // Width 320, gap 10 and 4 steps give (320 - 30) / 4 = 72.5, with cells starting at 0,
        // 82.5, 165 and 247.5.
        val cellSize = (width - spec.stepMargin * (stepCount - 1)) / stepCount

        // Both rects are reset on each draw because the loops below move them with offset.
        inactiveRect.set(0f, 0f, cellSize, height.toFloat())
        activeRect.set(0f, 0f, cellSize, height.toFloat())

        repeat(stepCount) { i ->
            if (i != 0) {
                inactiveRect.offset(cellSize + spec.stepMargin, 0f)
            }
            canvas.drawRoundRect(inactiveRect, spec.cornerSize, spec.cornerSize, inactivePaint)
        }

        val filledCount = min(animatedProgress, progress)
        for (i in 0 until filledCount) {
            if (i != 0) {
                activeRect.offset(cellSize + spec.stepMargin, 0f)
            }
            canvas.drawRoundRect(activeRect, spec.cornerSize, spec.cornerSize, activePaint)
        }

        if (animator.isRunning && filledCount < progress) {
            val fraction = animator.animatedValue as Float
            // After the loop activeRect sits on the last filled cell, so it moves one cell on;
            // with none filled it is already on the first.
            if (filledCount >= 1) {
                activeRect.offset(cellSize + spec.stepMargin, 0f)
            }
            canvas.drawRoundRect(
                activeRect.left, activeRect.top,
                activeRect.right - cellSize * (1f - fraction), activeRect.bottom,
                spec.cornerSize, spec.cornerSize,
                activePaint,
            )
        }
    }
}
