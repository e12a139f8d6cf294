/*
 * Shows volumes as checkable rows, each with a thumbnail, a title and a check mark set from the
 * volume's isNew flag. Tapping a row passes its volume to the callback given to the constructor.
 * The list is held in rows, and both the items property and setItems replace it and redraw every
 * row.
 */
package app.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageBindingAdapters
import app.binding3.ListItemCheckBinding
import app.catalog.Volume
import ui.binding.BindingViewHolder

class ClickableItemAdapter<T : Volume>(items: List<T>, private val onClick: (T) -> Unit)
  : RecyclerView.Adapter<BindingViewHolder<out ListItemCheckBinding>>() {
    private var rows: List<T> = items

    /** Setting it redraws every row, as setItems does. */
    var items: List<T>
        get() = rows
        /**
         * JvmName stops the generated setter from clashing on the JVM with the setItems method,
         * which has the same signature.
         */
        @JvmName("assignItems") set(value) = setItems(value)
    private val onClickItem = onClick

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder<out ListItemCheckBinding>, position: Int) {

        val binding=holder.binding
        val volume=items[position]

        ImageBindingAdapters.loadTemplateUrl(binding.iconView, volume.thumbnailUriTemplate)
        binding.labelView.text = volume.title
        binding.setChecked(volume.isNew)
        // The listener is set again on every bind, so a recycled row reports the volume it now
        // shows.
        binding.root.setOnClickListener { onClickItem(volume) }
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItemCheckBinding> {
        val binding = ListItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<ListItemCheckBinding>(binding)
    }

    fun setItems(newItems: List<T>) {
        rows = newItems
        notifyDataSetChanged()
    }
}
