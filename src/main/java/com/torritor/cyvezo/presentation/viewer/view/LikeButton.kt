/*
 * A like button: a FrameLayout holding an inner button with an icon and label and an overlay
 * image, whose look and touch behaviour depend on clickable. setClickable swaps the label, text
 * colour, icon and background. While clickable, the touch listener plays the inner button's press
 * animation. On a release inside the bounds it runs the like sequence on the first accepted
 * release and the unlike sequence on each later one, then calls the listener with the inner button
 * as the view.
 */
package com.torritor.cyvezo.presentation.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import animation.setAnimationListeners
import app.view.ColorIds
import app.view.DrawableIds
import app.view.StringIds
import app.view.AnimIds
import app.binding.viewer.CircleButtonBinding as LikeButtonBinding

class LikeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = LikeButtonBinding.inflate(LayoutInflater.from(context), this)
    private val revealAnimation = AnimationUtils.loadAnimation(context, AnimIds.button_reveal)
    private val frameAnimation = AnimationUtils.loadAnimation(context, AnimIds.button_frame_anim)
    /**
     * Only these two are cancelled on touch; the animations loaded inside playLikeAnimation are
     * created per call and are not in this list.
     */
    private val animations = listOf(revealAnimation, frameAnimation)
    private var clickListener: OnClickListener? = null
    /**
     * Counts accepted releases; nothing in this class resets it, so only the first one plays the
     * like sequence.
     */
    private var clickCount = 0

    private fun cancelAnimations() {
        for (anim in animations) {
            anim.cancel()
        }
    }

    private fun isInside(x: Float, y: Float): Boolean {
        return (x >= 0 && measuredWidth >= x) && (y >= 0 && measuredHeight >= y)
    }

    /**
     * Image level 1 selects the unliked state of the overlay drawable, which is made visible
     * before the frame animation runs.
     */
    private fun playUnlikeAnimation() {
        binding.imageView.setImageLevel(1)
        binding.imageView.visibility = View.VISIBLE
        binding.imageView.startAnimation(frameAnimation)
        binding.circleButton.playReleaseAnimation()
    }

    /**
     * Image level 0 is chosen first. The burst runs on the icon, and the callback registered on it
     * starts the frame-appear, icon-bounce and button-bounce animations, while frame-appear's own
     * callback starts the short frame animation.
     */
    private fun playLikeAnimation() {
        binding.imageView.setImageLevel(0)
        val burstAnimation = AnimationUtils.loadAnimation(context, AnimIds.button_burst)
        burstAnimation.setAnimationListeners({
            val frameAppearAnimation = AnimationUtils.loadAnimation(context, AnimIds.button_frame_appear)
            frameAppearAnimation.setAnimationListeners({
                binding.imageView.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        AnimIds.button_frame_anim_short
                    )
                )
            })
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.startAnimation(frameAppearAnimation)
            binding.circleButton.iconView.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    AnimIds.button_icon_bounce
                )
            )
            binding.circleButton.startAnimation(AnimationUtils.loadAnimation(context, AnimIds.button_bounce))
        })
        binding.circleButton.iconView.startAnimation(burstAnimation)
    }

    fun playRevealAnimation() {
        binding.circleButton.iconView.startAnimation(revealAnimation)
    }

    /** Shows the button afresh (each time its page is attached): the icon is revealed again. */
    fun refresh() {
        playRevealAnimation()
    }

    override fun setClickable(isClickable: Boolean) {
        super.setClickable(isClickable)
        // Clickable shows the register label, black text, the "on" icon and a gray40 background;
        // otherwise the like label, white text, the "off" icon and gray80.
        binding.circleButton.setLabel(if (isClickable) StringIds.button_label_register else StringIds.button_like)
        binding.circleButton.labelView.setTextColor(ContextCompat.getColor(context, if (isClickable) ColorIds.black else android.R.color.white))
        binding.circleButton.setIcon(if (isClickable) DrawableIds.ic_regist_on_64_48 else DrawableIds.ic_regist_off_64_48)
        binding.circleButton.background = AppCompatResources.getDrawable(context, if (isClickable) DrawableIds.gray40 else DrawableIds.gray80)
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        clickListener = onClickListener
        if (clickListener != null) {
            setOnTouchListener { _, event ->
                if (!isClickable) return@setOnTouchListener false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        cancelAnimations()
                        binding.circleButton.playPressAnimation()
                    }
                    MotionEvent.ACTION_UP -> {
                        cancelAnimations()
                        if (isInside(event.x, event.y)) {
                            if (clickCount == 0) {
                                playLikeAnimation()
                            } else {
                                playUnlikeAnimation()
                            }
                            clickCount++
                            clickListener?.onClick(binding.circleButton)
                        } else {
                            binding.circleButton.playReleaseAnimation()
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> binding.circleButton.playReleaseAnimation()
                    else -> {
                    }
                }
                // Returning false lets the normal touch handling still run after these animations.
                false
            }
        } else {
            setOnTouchListener(null)
        }
    }

    init {
        binding.circleButton.iconView.rotation = (-15.0f)
        // Removing the tint keeps the drawable's own colours for the like icons.
        binding.circleButton.iconView.imageTintList = null
        binding.circleButton.labelView.setTextColor(ContextCompat.getColor(context, ColorIds.black))
        (binding.circleButton.iconView.layoutParams as LinearLayout.LayoutParams).weight = 6.0f
    }
}
