package app.view

import android.view.View
import app.databinding.BadgeBinding
import item.BindingItem

class SimpleViewItem : BindingItem<BadgeBinding>() {
    override fun createViewBinding(itemView: View) = BadgeBinding.bind(itemView)

    /**
     * There is nothing to bind; the badge layout is shown as inflated.
     */
    override fun onBind(viewBinding: BadgeBinding, position: Int) {
    }

    override fun getLayoutId() = LayoutIds.badge
}
