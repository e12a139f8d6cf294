package jp.co.jalvozo.cyvezo.feature.settings.contact

import android.view.View
import itembinding.ItemHeaderBinding
import ji.a_2
import jp.co.jalvozo.cyvezo.feature.settings.SettingsLayouts
import navigation.fnv1aHash

/**
 * The id is hashed from the title text, so a changed or duplicated title changes or shares the id.
 */
data class HeaderItem(
    private val title: String,
) : a_2<ItemHeaderBinding>(fnv1aHash("view_list_header_$title")) {
    override fun j() = SettingsLayouts.settingsHeaderLayout

    override fun B(view: View) =
        ItemHeaderBinding.bind(view)

    override fun w(viewBinding: ItemHeaderBinding, position: Int) {
        viewBinding.title.setText(title)
    }
}
