package items

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import jp.co.jalvozo.cyvezo.feature.premium.R

/** The upgrade suggestion: its close button calls onClose, its upgrade button onUpgrade. */
class PremiumGuideItem(
    private val onClose: () -> Unit,
    private val onUpgrade: () -> Unit,
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.premium_top_guide_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<View>(R.id.close_button)!!.setOnClickListener { onClose() }
        viewHolder.itemView.findViewById<View>(R.id.upgrade_button)!!.setOnClickListener { onUpgrade() }
    }
}
