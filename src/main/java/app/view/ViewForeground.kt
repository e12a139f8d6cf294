/*
 * Sets a view's foreground from one theme attribute, which defaults to the selectable-item
 * background. The value is resolved through `attrs` and `defStyleAttr`.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.R

/**
 * 应用 View 的前景(foreground)属性
 */
fun View.applyForegroundAttr(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    attrForeground: Int = R.attr.selectableItemBackground
) {
    val typedArray = context.obtainStyledAttributes(
        attrs, intArrayOf(attrForeground), defStyleAttr, 0
    )
    // Index 0 is the only attribute requested. If that attribute is unset, the drawable is null
    // and the foreground is cleared.
    foreground = typedArray.getDrawable(0)
    typedArray.recycle()
}
