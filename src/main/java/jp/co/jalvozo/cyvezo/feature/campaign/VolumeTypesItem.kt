/*
 * A Groupie item that shows the volume-type choices as chips and reports a tapped chip's target
 * through onSelectTarget. Every instance shares one id hashed from a constant string, so a new
 * instance replaces the old one in place. hasSameContentAs then decides whether it must rebind.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.xwray.groupie.viewbinding.BindableItem
import app.navigation3.fnv1aHash
import com.xwray.groupie.Item
import app.cyvezo.schema.CyvezoSeriesCampaignTarget as SeriesCampaignTarget
import ui.campaign.CampaignChipBinding
import ui.campaign.CampaignChipGroupBinding

/**
 * 巻種別の選択肢をチップで表示するアイテム
 */
data class VolumeTypesItem(
    private val types: List<VolumeType>,
    private val selectedTarget: SeriesCampaignTarget,
    private val onSelectTarget: (SeriesCampaignTarget) -> Unit,
) : BindableItem<CampaignChipGroupBinding>("VolumeTypeItem".fnv1aHash()) {

    override fun initializeViewBinding(view: View): CampaignChipGroupBinding = CampaignChipGroupBinding.bind(view)

    override fun getLayout(): Int = CampaignLayoutIds.volumeTypesItem

    override fun bind(binding: CampaignChipGroupBinding, position: Int) = with(binding) {
        // Chips are inflated again only when the count differs. For example, three new types over
        // three existing chips just relabel and recheck them.
        if (root.childCount != types.size) {
            root.removeAllViews()
            val inflater = LayoutInflater.from(root.context)
            types.forEach { type ->
                val chipBinding = CampaignChipBinding.inflate(inflater, root, true)
                chipBinding.root.apply {
                    text = type.label
                    isChecked = type.target == selectedTarget
                    setOnClickListener { onSelectTarget(type.target) }
                }
            }
        } else {
            // This branch assumes the children are chips in type order. A child that is not a Chip
            // is skipped, and its type is not applied.
            root.children.forEachIndexed { index, child ->
                (child as? Chip)?.apply {
                    val type = types[index]
                    text = type.label
                    isChecked = type.target == selectedTarget
                    setOnClickListener { onSelectTarget(type.target) }
                }
            }
        }
    }

    /**
     * Only the types and the selection are compared, so a new onSelectTarget lambda alone does not
     * count as changed content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? VolumeTypesItem)?.let { it.types == types && it.selectedTarget == selectedTarget } == true
    }

}
