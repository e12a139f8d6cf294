package jp.co.jalvozo.cyvezo.feature.settings.contact

import android.view.View
import app.feedback2.FeedbackType
import itembinding.ItemContactReasonBinding
import ji.a_2
import jp.co.jalvozo.cyvezo.feature.settings.SettingsLayouts
import navigation.fnv1aHash

/**
 * The item id is a hash of the reason name, so each reason keeps a stable id across rebinds. The
 * hash input must stay unique per reason.
 */
data class ContactReasonItem(
    private val reason: FeedbackType,
    private val onClick: (FeedbackType) -> Unit,
) : a_2<ItemContactReasonBinding>(fnv1aHash("view_list_item_contact_reason_$reason")) {
    override fun j() = SettingsLayouts.settingsItemLayout

    override fun B(view: View) =
        ItemContactReasonBinding.bind(view)

    override fun w(viewBinding: ItemContactReasonBinding, position: Int) {
        viewBinding.title.setText(reason.titleRes)
        // Set on every bind so a recycled row always reports its current reason.
        viewBinding.root.setOnClickListener { onClick(reason) }
    }
}
