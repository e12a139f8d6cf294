/*
 * Presents one ModelItem as a group holding one row or none, per a mutable flag, and reports an
 * insert or removal at position 0 when the flag changes.
 */
package app.carousel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import Holders.ItemGroup
import Holders.ModelItem

@StabilityInferred(parameters = 0)
open class GroupVisibility(
    private val item: ModelItem,
    private var isVisible: Boolean,
) : ItemGroup() {

    override fun getItem(position: Int): ModelItem {
        check(position == 0)
        return item
    }

    override fun getItemCount(): Int = if (isVisible) 1 else 0

    override fun getPosition(group: ModelItem): Int =
        if (group == item && isVisible) 0 else RecyclerView.NO_POSITION

    fun setVisible(value: Boolean) {
        val oldVisible = this.isVisible
        this.isVisible = value

        // Repeating the current value sends no notification, so no insert duplicates a shown row.
        if (oldVisible == value)
            return

        if (value)
            notifyItemInserted(0)
        else
            notifyItemRemoved(0)
    }
}
