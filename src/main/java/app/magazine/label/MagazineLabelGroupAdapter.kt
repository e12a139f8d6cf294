/*
 * Shows each label of one MagazineLabelGroupItem as a premium ticket row, binding the label as the
 * row's item and the whole group as its action handler.
 */
package app.magazine.label

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import premium.databinding.PremiumTicketBinding
import ui.binding.BindingViewHolder

/**
 * マガジンレーベルグループ内のレーベルを並べるリストアダプタ
 */
class MagazineLabelGroupAdapter(
    private val group: MagazineLabelGroupItem
) : RecyclerView.Adapter<BindingViewHolder<PremiumTicketBinding>>() {

    /**
     * Read once from the group; the adapter never reloads this list itself.
     */
    private val labels: List<MagazineLabelItem> = group.labels

    override fun getItemCount() = labels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<PremiumTicketBinding> {
        val binding = PremiumTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<PremiumTicketBinding>, position: Int) {
        holder.binding.run {
            bookItem = labels[position]
            actionHandler = group
            // バナーは最後の項目にだけ表示する
            coverImage.isVisible = position == labels.lastIndex && group.isBannerVisible
            // Applies the bindings now so a recycled row shows this position's label and banner
            // state at once; with three labels only position 2 can show the banner.
            executePendingBindings()
        }
    }
}
