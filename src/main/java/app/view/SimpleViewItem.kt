/*
 * Groupie row that shows the badge layout exactly as inflated; bind sets no data, whatever the
 * position.
 */
package app.view

import android.view.View
import app.databinding.BadgeBinding
import com.xwray.groupie.viewbinding.BindableItem

class SimpleViewItem : BindableItem<BadgeBinding>() {
    override fun initializeViewBinding(itemView: View) = BadgeBinding.bind(itemView)

    override fun bind(viewBinding: BadgeBinding, position: Int) {
    }

    override fun getLayout() = LayoutIds.badge
}
