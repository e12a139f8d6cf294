/*
 * Shows one banner episode as a clipped image labelled for accessibility, and routes image taps to
 * the supplied callback.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.recyclerview.widget.RecyclerView
import ui.top.TopItemBinding
import app.binding.ImageBindingAdapters.loadImageUrl
import app.viewmodel.Episode

class BannerViewHolder(
    private val binding: TopItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(banner: Episode) {
        binding.image.apply {
            loadImageUrl(banner.url)
            contentDescription = banner.label
            // Clipping to the outline makes the image follow the rounded shape of its background.
            clipToOutline = true
        }
    }

    fun setOnClickListener(onClick: () -> Unit) {
        binding.image.setOnClickListener { onClick() }
    }
}
