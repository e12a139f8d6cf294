package app.view

import android.view.View
import app.databinding.ThumbnailBinding
import item.BindingItem

/**
 * Data class equality compares the onClick lambda by reference, so a new lambda makes items
 * unequal.
 */
data class PublisherLogoItem(private val onClick: () -> Unit) : BindingItem<ThumbnailBinding>() {
    override fun createViewBinding(itemView: View) = ThumbnailBinding.bind(itemView)

    override fun onBind(viewBinding: ThumbnailBinding, position: Int) {
        viewBinding.image.setOnClickListener { onClick() }
    }

    override fun getLayoutId() = LayoutIds.thumbnail
}
