/*
 * Renders a list of Notifications as a row of chips inside one Groupie list item. Each bind
 * rebuilds every chip from the list, colours it from the PublisherMagazine label and routes its
 * click through onChipClick with that chip's entry.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.magazine.theme.onPrimaryColorResId
import app.magazine.theme.primaryColorResId
import app.navigation3.fnv1aHash
import app.publisher.PublisherMagazine
import app.viewmodel.Notifications
import com.google.android.material.chip.ChipGroup
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.zenvelix.binding.ChipBinding
import app.zenvelix.binding.ChipGroupBinding

/**
 * The id is hashed from a fixed string, so every instance shares one id and the diff treats a new
 * instance as a change to the same row.
 */
data class ZenvelixBackNumberChipGroupItem(
    private val label: PublisherMagazine,
    private val magazines: List<Notifications>,
    private val onChipClick: (Notifications) -> Unit
) : BindableItem<ChipGroupBinding>("zenvelix_back_number_chip_group".fnv1aHash()) {

    override fun getLayout(): Int {
        return R.layout.chip_group
    }

    override fun bind(viewBinding: ChipGroupBinding, position: Int) {
        with(viewBinding) {
            // Bound views are reused, so the old chips are cleared first; without this, each
            // rebind would append another full set of chips.
            chipGroup.removeAllViews()
            magazines.forEach { addChip(chipGroup, it) }
            root.setBackgroundColor(
                ContextCompat.getColor(root.context, app.view.R.color.background)
            )
        }
    }

    override fun initializeViewBinding(view: View): ChipGroupBinding {
        return ChipGroupBinding.bind(view)
    }

    override fun getChangePayload(newItem: Item<*>): Any {
        // A non-null payload lets the row rebind in place instead of running the default change
        // animation.
        return newItem
    }

    private fun addChip(chipGroup: ChipGroup, magazine: Notifications) {
        // attachToParent is true, so the inflated chip is already inside chipGroup and only needs
        // configuring.
        with(ChipBinding.inflate(LayoutInflater.from(chipGroup.context), chipGroup, true).root) {
            text = magazine.message
            setTextColor(ContextCompat.getColor(context, label.onPrimaryColorResId()))
            chipBackgroundColor = ContextCompat.getColorStateList(context, label.primaryColorResId())
            setOnClickListener { onChipClick(magazine) }
        }
    }
}
