/*
 * List row for one feedback reason; it shows the reason's title and reports taps to the supplied
 * callback.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import android.view.View
import app.feedback2.FeedbackType
import itembinding.ItemContactReasonBinding
import com.xwray.groupie.viewbinding.BindableItem
import jp.co.jalvozo.cyvezo.feature.settings.SettingsLayouts
import app.navigation3.fnv1aHash

/**
 * The item id is a hash of a string that embeds the reason, so each reason gets its own stable id.
 * A data class compares both properties, including the lambda.
 */
data class ContactReasonItem(
    private val reason: FeedbackType,
    private val onClick: (FeedbackType) -> Unit,
) : BindableItem<ItemContactReasonBinding>("view_list_item_contact_reason_$reason".fnv1aHash()) {
    override fun getLayout() = SettingsLayouts.settingsItemLayout

    override fun initializeViewBinding(view: View) =
        ItemContactReasonBinding.bind(view)

    override fun bind(viewBinding: ItemContactReasonBinding, position: Int) {
        viewBinding.title.setText(reason.titleRes)
        // The click passes the bound reason itself, not the row position.
        viewBinding.root.setOnClickListener { onClick(reason) }
    }
}
