package items

import android.view.View
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import jp.co.jalvozo.cyvezo.feature.premium.R
import pager.PremiumSeriesModel

/**
 * One latest magazine of the premium top: a tap opens it; the purchase button, shown only while
 * it is not readable, asks for it.
 */
class PremiumSeriesItem(
    private val model: PremiumSeriesModel,
    private val onOpen: (PremiumSeriesModel) -> Unit,
    private val onPurchase: (PremiumSeriesModel) -> Unit,
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.premium_top_series_item

    override fun getId(): Long = model.id.code.hashCode().toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView
        view.findViewById<TextView>(R.id.title)!!.text = model.title
        view.findViewById<View>(R.id.new_badge)!!.visibility = if (model.isNew) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.purchase_button)!!.apply {
            visibility = if (model.isReadable) View.GONE else View.VISIBLE
            setOnClickListener { onPurchase(model) }
        }
        view.setOnClickListener { onOpen(model) }
    }
}
