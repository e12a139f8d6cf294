/*
 * Defines a carousel item that binds an icon, title, subtitle and button text into the detail
 * action layout, and can wire a click callback. The companion factory sets that callback after
 * construction, so it is not part of the data class's equals or hashCode. Each bind records a root
 * view's elevation from its layout once in a weak map, so a reused view gets it back after an item
 * that cleared it.
 */
package app.view

import android.view.View
import androidx.annotation.DrawableRes
import java.util.WeakHashMap
import app.carousel.ViewBindingCarouselModel
import app.databinding.DetailActionBinding

data class LegacySectionHeaderItem(
    @DrawableRes private val iconResId: Int,
    private val title: CharSequence?,
    private val subtitle: CharSequence?,
    private val actionTitle: CharSequence?,
    private val noElevation: Boolean,
) : ViewBindingCarouselModel<DetailActionBinding>() {

    override fun getLayout(): Int = app.R.layout.detail_action

    override fun bind(viewBinding: DetailActionBinding, position: Int) {
        viewBinding.setIconRes(iconResId)
        viewBinding.setTitle(title)
        viewBinding.setSubtitle(subtitle)
        viewBinding.setButtonText(actionTitle)

        if (onClickAction != null) {
            // The listener reads the property again at click time and passes this item to the
            // callback.
            viewBinding.setClickListener { onClickAction?.invoke(this) }
        } else {
            viewBinding.setClickListener(null)
        }
        val root = viewBinding.root
        // Example: a root with layout elevation 4 records 4. A noElevation item then sets it to 0,
        // and a later item still restores 4 from the map rather than the current 0.
        val defaultElevation = layoutElevations.getOrPut(root) { root.elevation }
        root.elevation = if (noElevation) 0f else defaultElevation
    }

    private var onClickAction: ((LegacySectionHeaderItem) -> Unit)? = null

    companion object {
        /** Elevation each root view had from its layout, recorded on its first bind. */
        private val layoutElevations = WeakHashMap<View, Float>()

        fun create(
            @DrawableRes iconResId: Int = 0,
            title: CharSequence,
            subtitle: CharSequence? = null,
            actionTitle: CharSequence? = null,
            noElevation: Boolean = false,
            onClickAction: ((LegacySectionHeaderItem) -> Unit)? = null,
        ): LegacySectionHeaderItem {
            val item = LegacySectionHeaderItem(iconResId, title, subtitle, actionTitle, noElevation)
            item.onClickAction = onClickAction
            return item
        }
    }
}
