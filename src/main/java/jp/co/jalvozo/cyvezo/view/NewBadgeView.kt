/*
 * Shows the NEW badge image, hidden at runtime until isNew becomes true; the layout editor keeps
 * it visible for previews.
 */
package jp.co.jalvozo.cyvezo.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.R
import kotlin.properties.Delegates

/** NEWマーク */
class NewBadgeView : AppCompatImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) {
            visibility = GONE
        }
        setImageResource(R.drawable.badge_new)
    }

    /**
     * The observer runs on every assignment, even of an unchanged value.
     */
    var isNew by Delegates.observable(false) { _, _, value ->
        visibility = if (value) VISIBLE else GONE
    }
}
