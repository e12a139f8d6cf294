package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.content.res.ColorStateList
import android.view.View
import app.zenvelix.binding.ItemHeaderBinding
import ji.a_2
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import app.publisher.PublisherMagazine
import theme.accentColorStateList
import theme.logoResIdForTheme
import util.fnv1aHash
import util.getThemeColor
import util.isDarkTheme

/**
 * The id hashes only the magazine label id, so headers for the same label share an id even when
 * the period or type differs.
 */
data class ZenvelixMagazineHeaderItem(
    private val magazineLabel: PublisherMagazine,
    private val updatePeriod: String,
    private val magazineType: ZenvelixMagazineType,
) : a_2<ItemHeaderBinding>(
    "zenvelix_magazine_header${magazineLabel.label.id}".fnv1aHash(),
) {

    // Binds the view and gives the update period badge an outlined, transparent background
    override fun B(view: View): ItemHeaderBinding = ItemHeaderBinding.bind(view).apply {
        count.background = pc.i.r(root.context).apply {
            v0(ColorStateList
                .valueOf(root.context.getThemeColor(android.R.attr.textColorSecondary)))
            w0(root.resources.getDimension(R.dimen.zenvelix_magazine_header_stroke_width))
            k0(ColorStateList.valueOf(android.graphics.Color.TRANSPARENT))
        }
    }
    override fun j(): Int = R.layout.item_header

    override fun w(viewBinding: ItemHeaderBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            // The logo is chosen from the theme at bind time, so a dark/light switch shows only
            // after rebinding.
            icon.setImageResource(
                magazineLabel.logoResIdForTheme(viewBinding.root.context.isDarkTheme())
            )
            icon.imageTintList = magazineLabel.accentColorStateList(context)
            count.text = context.getString(app.view.R.string.update_date_format, updatePeriod)

            title.text = context.getString(
                when (magazineType) {
                    ZenvelixMagazineType.free -> R.string.zenvelix_magazine_type_free
                    ZenvelixMagazineType.latest -> R.string.zenvelix_magazine_type_latest
                }
            )
        }
    }

    // The new item itself is used as the change payload
    override fun h(newItem: ii.i<*>): Any? = newItem
}
