package items

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import jp.co.jalvozo.cyvezo.feature.premium.R

/** The premium top's button for members without premium; a tap calls onClick. */
class FreeButtonItem(private val onClick: () -> Unit) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.premium_top_free_button

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<View>(R.id.free_button)!!.setOnClickListener { onClick() }
    }
}
