/*
 * Data-binding adapters that map layout attributes onto View, ConstraintLayout and MaterialButton
 * settings. Each adapter applies its value directly when the binding sets it, and the adapters
 * share no state with one another.
 */
@file:JvmName("ViewBindingAdapters")

package app.binding2

import android.graphics.drawable.InsetDrawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import kotlin.math.max
import kotlin.math.roundToInt

@BindingAdapter("layoutPercent")
fun View.setLayoutPercent(@FloatRange percent: Float) {
    // The view must sit directly inside a ConstraintLayout, or this cast throws. The
    // clone-modify-apply sequence copies the parent's current constraints, so only this view's
    // percent width changes.
    val parent = parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(parent)
    constraintSet.constrainPercentWidth(id, percent)
    constraintSet.applyTo(parent)
}

@BindingAdapter("layoutRatio")
@JvmName("setAspectRatio")
fun View.setLayoutRatio(ratio: String?) {
    // A null ratio leaves the constraints untouched. Inside apply, this is the ratio string, while
    // parent and id still resolve to the view.
    ratio?.apply {
        val parent = parent as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(parent)
        constraintSet.setDimensionRatio(id, this)
        constraintSet.applyTo(parent)
    }
}

@BindingAdapter("elevationRes")
fun View.setElevationRes(@DimenRes resId: Int) {
    // Resource id 0 means no elevation.
    elevation = if (resId == 0) 0f else resources.getDimension(resId)
}

@BindingAdapter("isActivated")
fun View.setActivatedState(isActivated: Boolean?) {
    this.isActivated = isActivated ?: false
}

@BindingAdapter("isVisible")
fun View.setVisibilityFlag(isVisible: Boolean) {
    // False uses GONE, so the hidden view also gives up its layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("squareIcon")
fun MaterialButton.setSquareIcon(@DrawableRes drawableRes: Int?) {
    // A null or 0 id clears the icon. Otherwise the insets pad the shorter side so the drawable
    // keeps its aspect ratio inside an iconSize square. For example, a 48x24 icon with iconSize 24
    // gives scale 2 and a drawn size of 24x12, so paddingH is 0 and paddingV is 6.
    val icon = if (drawableRes == null || drawableRes == 0) {
        null
    } else {
        check(iconSize != 0) {
            "Icon size needed when using app:squareIcon"
        }
        val originalIcon = checkNotNull(AppCompatResources.getDrawable(context, drawableRes))
        val width = originalIcon.intrinsicWidth.toFloat()
        val height = originalIcon.intrinsicHeight.toFloat()
        val maxL = max(width, height)
        val scale = maxL / iconSize
        val paddingH = ((iconSize - width / scale) / 2f).roundToInt()
        val paddingV = ((iconSize - height / scale) / 2f).roundToInt()
        InsetDrawable(originalIcon, paddingH, paddingV, paddingH, paddingV)
    }
    this.icon = icon
}

@BindingAdapter("paddingRes")
fun View.setPadding(@DimenRes resId: Int) {
    // Resource id 0 removes the padding instead of looking up a dimension.
    val padding = if (resId == 0) 0 else resources.getDimensionPixelSize(resId)
    // The same pixel value is applied to all four sides.
    setPadding(padding, padding, padding, padding)
}
