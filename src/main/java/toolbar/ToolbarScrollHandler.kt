/*
 * Recolors a toolbar, its title, navigation icon and menu items as a list or scroll view moves,
 * blending each between two colors by a progress from 0 to 1. Scroll events from a RecyclerView or
 * a NestedScrollView are turned into that progress, and repainting happens only when it changes.
 * Callers set the toolbar, colors and scroll range first; the setters repaint nothing, so refresh
 * is needed to apply them at the current progress.
 */
package toolbar

import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.absoluteValue

class ToolbarScrollHandler : RecyclerView.OnScrollListener(), NestedScrollView.OnScrollChangeListener {

    private var toolbar: Toolbar? = null
    private var menu: Menu? = null
    /**
     * Scroll distance over which progress goes from 0 to 1; left at 0, progress is pinned at 1.
     */
    private var scrollRange = 0
    /**
     * Last applied fraction, starting at 0, so a first event at offset 0 is skipped as unchanged.
     */
    private var progress = 0f
    /**
     * A default GradientColors blends 0 with 0, so any color pair left unset paints fully
     * transparent.
     */
    private var toolbarColors = GradientColors()
    private var titleColors = GradientColors()
    private var menuColors = GradientColors()

    private fun scrollFraction(scrollY: Int): Float {
        // Int.MAX_VALUE marks an off-screen header and, like an unset range, gives full progress;
        // otherwise scrollY 150 over range 300 gives 0.5, and the sign is dropped so a top of -150
        // also gives 0.5.
        return if (scrollRange == 0 || scrollY == Int.MAX_VALUE) {
            1f
        } else {
            (scrollY.toFloat() / scrollRange).absoluteValue.coerceIn(0f, 1f)
        }
    }

    private fun applyProgress(ratio: Float) {
        // Stored before painting, so later events and refresh compare against this ratio even when
        // no toolbar is set.
        progress = ratio

        // Toolbar
        toolbar?.let { toolbar ->
            val background = toolbarColors.blend(ratio)
            toolbar.background = ColorDrawable(background)

            val title = titleColors.blend(ratio)
            // Rebuilding from the plain string drops earlier color spans, leaving one span over
            // the whole title; a null title becomes empty.
            toolbar.title = SpannableString(toolbar.title?.toString() ?: "").apply {
                setSpan(ForegroundColorSpan(title), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            val menu = menuColors.blend(ratio)

            // Toolbar / Navigation Icon
            toolbar.navigationIcon?.let { navigationIcon ->
                navigationIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(menu, BlendModeCompat.SRC_IN)
            }
        }

        // Toolbar / Actions
        menu?.let { menu ->
            val actions = menuColors.blend(ratio)
            // Every item gets the same menu color on its icon, its title and any TextView action
            // view.
            for (i in 0 until menu.size()) {
                menu.getItem(i).run {
                    icon?.let { icon ->
                        icon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(actions, BlendModeCompat.SRC_IN)
                        setIcon(icon)
                    }
                    title = SpannableString(title?.toString() ?: "").apply {
                        setSpan(ForegroundColorSpan(actions), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Toolbar / Action View
                    (actionView as? TextView)?.run {
                        isAllCaps = false
                        text = SpannableString(text?.toString() ?: "").apply {
                            setSpan(ForegroundColorSpan(actions), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val progress = scrollFraction(scrollY)
        // Exact float comparison; repeated fractions, common once clamped at 0 or 1, skip the
        // repaint.
        if (this.progress == progress) {
            return
        }

        applyProgress(progress)
    }

    fun setScrollRange(endPosition: Int) {
        scrollRange = endPosition
    }

    fun setMenuColors(menuColors: GradientColors) {
        this.menuColors = menuColors
    }

    fun setTitleColors(titleColors: GradientColors) {
        this.titleColors = titleColors
    }

    /**
     * The menu is taken from the toolbar here; passing null clears both, so later progress changes
     * paint nothing.
     */
    fun setToolbar(toolbar: Toolbar?) {
        this.toolbar = toolbar
        this.menu = toolbar?.menu
    }

    fun setToolbarColors(toolbarColors: GradientColors) {
        this.toolbarColors = toolbarColors
    }

    /**
     * Repaints at the stored progress even when it has not changed, picking up new colors or a new
     * toolbar.
     */
    fun refresh() {
        applyProgress(progress)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        recyclerView.layoutManager?.let { layoutManager ->
            val top = if (layoutManager is LinearLayoutManager && layoutManager.findFirstVisibleItemPosition() > 1) {
                Int.MAX_VALUE
            } else {
                // Otherwise the top edge of item 0 drives progress, going negative as it scrolls
                // up; if item 0 has no view, progress is 1.
                layoutManager.findViewByPosition(0)?.top ?: Int.MAX_VALUE
            }
            val progress = scrollFraction(top)
            if (this.progress == progress) {
                return
            }

            applyProgress(progress)
        }
    }

}
