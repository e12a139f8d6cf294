/*
 * Groupie row on the thumbnail layout whose image calls onClick when tapped.
 */
package app.view

import android.view.View
import app.databinding.ThumbnailBinding
import com.xwray.groupie.viewbinding.BindableItem

data class PublisherLogoItem(private val onClick: () -> Unit) : BindableItem<ThumbnailBinding>() {
    override fun initializeViewBinding(itemView: View) = ThumbnailBinding.bind(itemView)

    override fun bind(viewBinding: ThumbnailBinding, position: Int) {
        // The listener is set on each bind, so a recycled view calls this item's callback.
        viewBinding.image.setOnClickListener { onClick() }
    }

    override fun getLayout() = LayoutIds.thumbnail
}
