/*
 * A vertical LinearLayout that inflates an icon-and-label layout, reads its label and icon from
 * styled attributes, and runs its own press and release animations. Clicks are driven by a touch
 * listener rather than by View's click handling. DOWN plays the press animation, UP inside the
 * bounds calls the stored listener and then plays the release animation, and CANCEL only plays the
 * release animation.
 */
package com.torritor.cyvezo.presentation.viewer.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import app.view.DrawableIds
import app.binding.viewer.CircleButtonContentBinding as CircleButtonBinding
import app.view.AnimIds
import app.view.StyleableIds

class CircleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val iconView: AppCompatImageView
    val labelView: TextView
    var icon: Drawable?
        get() = iconView.drawable
        set(icon) {
            iconView.setImageDrawable(icon)
        }
    var label: CharSequence?
        get() = labelView.text
        set(label) {
            labelView.text = label
        }
    /**
     * Declared without an initializer; the init block sets it to null.
     */
    private var onClickListener: OnClickListener?
    private val releaseAnimation = AnimationUtils.loadAnimation(context, AnimIds.button_state_release)
    private val pressAnimation = AnimationUtils.loadAnimation(context, AnimIds.button_state_press)
    private val animations = listOf(
        releaseAnimation,
        pressAnimation
    )

    /**
     * Each new animation first cancels both, so a press during a release (or the reverse) restarts
     * cleanly.
     */
    private fun cancelAnimations() {
        for (anim in animations) {
            anim.cancel()
        }
    }

    /**
     * Coordinates are relative to the view and the bounds are inclusive: with a width of 100, x =
     * 100 is inside and x = −1 is not.
     */
    private fun isInside(x: Float, y: Float): Boolean {
        return (x >= 0 && measuredWidth >= x) && (y >= 0 && measuredHeight >= y)
    }

    /**
     * Declared above init so that it is already inflated when init reads binding.label and
     * binding.icon.
     */
    private val binding = CircleButtonBinding.inflate(LayoutInflater.from(context), this)

    fun playPressAnimation() {
        cancelAnimations()
        startAnimation(pressAnimation)
    }

    fun playReleaseAnimation() {
        cancelAnimations()
        startAnimation(releaseAnimation)
    }

    /**
     * Super is not called, so the listener is stored here and fired only from the touch listener
     * below; clickable is forced on so touch sequences keep arriving.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        if (!isClickable) isClickable = true
        this.onClickListener = onClickListener
        if (onClickListener != null) {
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> playPressAnimation()
                    MotionEvent.ACTION_UP -> {
                        if (isInside(event.x, event.y)) {
                            // A release outside the bounds skips the click but still plays the
                            // release animation.
                            this@CircleButton.onClickListener?.onClick(this@CircleButton)
                        }
                        playReleaseAnimation()
                    }
                    MotionEvent.ACTION_CANCEL -> playReleaseAnimation()
                    else -> {
                    }
                }
                // Returning false leaves the event to the view's normal touch handling as well.
                false
            }
        } else {
            setOnTouchListener(null)
        }
    }

    fun setIcon(@DrawableRes resId: Int) {
        icon = AppCompatResources.getDrawable(context, resId)
    }

    fun setLabel(@StringRes resId: Int) {
        labelView.setText(resId)
    }

    init {
        onClickListener = null
        labelView = binding.label
        iconView = binding.icon
        orientation = VERTICAL
        // Reads the label from android:label and the icon from android:src through the
        // CircularProgress styleable, falling back to resource id 0 when the icon attribute is
        // missing.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.CircularProgress, defStyleAttr, 0)
        binding.label.text = a.getString(StyleableIds.CircularProgress_android_label)
        setIcon(a.getResourceId(StyleableIds.CircularProgress_android_src, 0))
        a.recycle()
        clipChildren = false
        clipToPadding = false
        // A background set in XML is kept; the gray40 drawable is only applied when none exists.
        if (background == null) {
            background = AppCompatResources.getDrawable(context, DrawableIds.gray40)
        }
    }
}
