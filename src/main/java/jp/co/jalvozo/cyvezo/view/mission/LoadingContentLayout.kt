package jp.co.jalvozo.cyvezo.view.mission

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Holds a screen's content and a centred progress indicator, showing one of the two: the
 * indicator while the content loads, the content once it has.
 */
class LoadingContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progress = ProgressBar(context).apply { visibility = View.GONE }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Hides the content (keeping its place) and shows the indicator. */
    fun showProgress() = show(progress = true)

    /** Hides the indicator and shows the content. */
    fun showContent() = show(progress = false)

    private fun show(progress: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child === this.progress -> if (progress) View.VISIBLE else View.GONE
                progress -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }
}
