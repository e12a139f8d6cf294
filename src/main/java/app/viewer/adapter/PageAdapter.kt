/*
 * Shows volumes as thumbnail rows, binding each visible volume with the adapter's click,
 * long-click and action streams and tinting the rows of read volumes.
 */
package app.viewer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding3.ThumbnailBinding
import app.list.ui.BaseVolumeAdapter
import ui.binding.BindingViewHolder
import app.view.ColorIds
import ui.volume.ListedVolumeActions

class PageAdapter : BaseVolumeAdapter<ThumbnailBinding>() {

    override fun onBindViewHolder(holder: BindingViewHolder<out ThumbnailBinding>, position: Int) {
        val volume = visibleVolumes[position]
        val actions = ListedVolumeActions(volume, itemClicks, itemLongClicks, itemActions)
        holder.binding.item = actions

        // The colour is set on every bind, read or not, so a recycled row never keeps the previous
        // volume's tint; 0 is fully transparent.
        holder.binding.root.setBackgroundColor(
            if (volume.isRead) {
                ContextCompat.getColor(holder.binding.root.context, ColorIds.viewer_thumbnail_bg_active)
            } else {
                0
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ThumbnailBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ThumbnailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}
