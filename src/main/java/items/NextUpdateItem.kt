/*
 * Builds one premium top row that shows a fixed Date, formatted for the device each time the row
 * is bound.
 */
package items

import android.text.format.DateFormat
import android.widget.TextView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import java.util.Date
import jp.co.jalvozo.cyvezo.feature.premium.R

/** Tells when the premium top next changes. */
class NextUpdateItem(private val time: Date) : Item<GroupieViewHolder>() {
    override fun getLayout(): Int = R.layout.premium_top_text_item

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val context = viewHolder.itemView.context
        // Uses the device's medium date format and its 12- or 24-hour time setting, joined by a
        // space; the result fills the string resource's placeholder.
        val formatted = DateFormat.getMediumDateFormat(context).format(time) + " " + DateFormat.getTimeFormat(context).format(time)
        viewHolder.itemView.findViewById<TextView>(R.id.text)!!.text = context.getString(R.string.premium_top_next_update, formatted)
    }
}
