/*
 * Groupie row that shows a list section's title in the premium top text layout; only the isFit
 * flag changes how tall the row may be.
 */
package ui

import android.view.ViewGroup
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import jp.co.jalvozo.cyvezo.feature.premium.R as PremiumR

/** A list section's title; a fitting header takes only its text's height. */
class SectionHeaderItem private constructor(
    private val title: String,
    private val isFit: Boolean,
) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = PremiumR.layout.premium_top_text_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(PremiumR.id.text)!!.text = title
        // A non-fit header gets a minimum height of three times premium_top_margin_bottom, e.g. 48
        // px for a 16 px margin; a fit one gets no minimum set here.
        if (!isFit) viewHolder.itemView.minimumHeight = viewHolder.itemView.resources.getDimensionPixelSize(PremiumR.dimen.premium_top_margin_bottom) * 3
        // Wrap content lets the text, or the minimum height above, decide the row's height.
        viewHolder.itemView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        fun create(title: String, isFit: Boolean) = SectionHeaderItem(title, isFit)
    }
}
