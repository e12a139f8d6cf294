/*
 * Draws a circular progress ring: a full background circle with an arc on top whose sweep is the
 * progress's share of the min..max range. Colors and stroke width come from styled attributes at
 * construction and can be changed later through setters. Setting min, max or progress recomputes
 * the cached progressFraction, which onDraw turns into degrees.
 */
package com.torritor.cyvezo.presentation.common.view.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import resources.CircularProgressStyleable
import kotlin.math.min

class CircularProgressView(context: Context, attrs: AttributeSet)
        :
        View(context, attrs) {
    private var progressMin = 0
    private var progressMax = 0
    private var progress = 0
    private var progressFraction = 0f

    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    private val arcBounds = RectF()
    private var strokeWidth: Float = 1f

    init {
        // set default values
        progressPaint.color = Color.RED
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.strokeWidth = strokeWidth
        progressPaint.style = Paint.Style.STROKE
        progressPaint.isAntiAlias = true

        backgroundPaint.color = Color.LTGRAY
        backgroundPaint.strokeWidth = strokeWidth
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.isAntiAlias = true

        val defaultProgressColor = Color.DKGRAY
        val defaultBackgroundColor = Color.LTGRAY

        // Attribute values override the paint colors and width set above; missing attributes fall
        // back to dark gray, light gray and a width of 1.
        val typedArray = context.obtainStyledAttributes(attrs, CircularProgressStyleable.attributes, 0, 0)
        setProgressColor(typedArray.getColor(CircularProgressStyleable.progressColor, defaultProgressColor))
        setProgressBackgroundColor(typedArray.getColor(CircularProgressStyleable.progressBackgroundColor, defaultBackgroundColor))
        setProgressWidth(typedArray.getDimension(CircularProgressStyleable.progressWidth, 1f))
        typedArray.recycle()

        updateProgressFraction()

        if (this.isInEditMode) {
            // Display a placeholder progress if it is shown in Android Studio preview.
            setMin(0)
            setMax(100)
            setProgress(70)
            setProgressWidth(3f)
        }
    }

    /**
     * Maps progress into 0..1: with min 0 and max 100, progress 70 gives 0.7 and 150 is clamped to
     * 1.0; an empty or inverted range, such as the initial 0..0, gives 0.
     */
    private fun updateProgressFraction() {
        progressFraction = when {
            progressMax <= progressMin -> {
                0f
            }
            else -> {
                val clampedProgress = MathUtils.clamp(progress, progressMin, progressMax)
                (clampedProgress - progressMin).toFloat() / (progressMax - progressMin)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The ring fits the square of the smaller side, anchored at the top-left corner.
        val size = min(width, height).toFloat()
        val halfStroke = strokeWidth * 0.5f

        // The stroke is centred on the arc, so insetting by half its width keeps it inside that
        // square.
        arcBounds.set(halfStroke, halfStroke, size - halfStroke, size - halfStroke)

        val sweep = progressFraction * 360f

        // Both arcs start at 270 degrees, which is the top, and run clockwise; a fraction of 0.7
        // gives a 252 degree sweep.
        canvas.drawArc(arcBounds, 270f, 360f, false, backgroundPaint)
        canvas.drawArc(arcBounds, 270f, sweep, false, progressPaint)
    }

    fun setMax(progressMax: Int) {
        this.progressMax = progressMax
        updateProgressFraction()
    }

    fun setMin(progressMin: Int) {
        this.progressMin = progressMin
        updateProgressFraction()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        updateProgressFraction()
    }

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
    }

    /**
     * onDraw also reads strokeWidth for the arc inset, so both paints and the inset stay in step.
     */
    fun setProgressWidth(width: Float) {
        strokeWidth = width
        progressPaint.strokeWidth = strokeWidth
        backgroundPaint.strokeWidth = strokeWidth
    }
}
