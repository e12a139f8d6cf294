/*
 * List row that shows a section title. Its id is a hash of that title.
 */
package jp.co.jalvozo.cyvezo.feature.settings.contact

import android.view.View
import itembinding.ItemHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import jp.co.jalvozo.cyvezo.feature.settings.SettingsLayouts
import app.navigation3.fnv1aHash

/**
 * Two headers with the same title produce the same id and compare as equal.
 */
data class HeaderItem(
    private val title: String,
) : BindableItem<ItemHeaderBinding>("view_list_header_$title".fnv1aHash()) {
    override fun getLayout() = SettingsLayouts.settingsHeaderLayout

    override fun initializeViewBinding(view: View) =
        ItemHeaderBinding.bind(view)

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        // The title is shown exactly as it was passed in.
        viewBinding.title.setText(title)
    }
}
