/*
 * Renders the header row of a magazine section in a Groupie list, showing the magazine's logo, an
 * outlined badge with the update period, and a title picked by magazine type. The badge's outline
 * is built once when the view binding is created, while bind fills in per-item content each time.
 * Logo artwork and tint come from the magazine label, and the logo follows the current light or
 * dark theme.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import app.zenvelix.binding.ItemHeaderBinding
import com.xwray.groupie.viewbinding.BindableItem
import jp.co.jalvozo.cyvezo.domain.model.zenvelix.ZenvelixMagazineType
import app.publisher.PublisherMagazine
import app.magazine.theme.accentColorStateList
import app.magazine.theme.logoResIdForTheme
import app.navigation3.fnv1aHash
import app.navigation3.getThemeColor
import app.navigation3.isDarkTheme

/**
 * The stable id hashes a fixed prefix plus the label id, so headers for the same label keep one id
 * across updates, while data-class equality over all three fields shows whether the content
 * changed.
 */
data class ZenvelixMagazineHeaderItem(
    private val magazineLabel: PublisherMagazine,
    private val updatePeriod: String,
    private val magazineType: ZenvelixMagazineType,
) : BindableItem<ItemHeaderBinding>(
    "zenvelix_magazine_header${magazineLabel.labelId.rawValue}".fnv1aHash(),
) {

    // Binds the view and gives the update period badge an outlined, transparent background
    override fun initializeViewBinding(view: View): ItemHeaderBinding = ItemHeaderBinding.bind(view).apply {
        // This is built in initializeViewBinding, not bind, so each view gets its outline once and
        // keeps it when rebound.
        count.background = MaterialShapeDrawable.createWithElevationOverlay(root.context).apply {
            setStrokeColor(ColorStateList
                .valueOf(root.context.getThemeColor(android.R.attr.textColorSecondary)))
            setStrokeWidth(root.resources.getDimension(R.dimen.zenvelix_magazine_header_stroke_width))
            // A transparent fill leaves only the stroke visible, giving an outline around the
            // period text.
            setFillColor(ColorStateList.valueOf(android.graphics.Color.TRANSPARENT))
        }
    }
    override fun getLayout(): Int = R.layout.item_header

    override fun bind(viewBinding: ItemHeaderBinding, position: Int) {
        with(viewBinding) {
            val context = root.context
            // The dark-theme check runs on every bind, so a rebind after a theme change picks the
            // matching logo.
            icon.setImageResource(
                magazineLabel.logoResIdForTheme(viewBinding.root.context.isDarkTheme())
            )
            icon.imageTintList = magazineLabel.accentColorStateList(context)
            count.text = context.getString(app.view.R.string.update_date_format, updatePeriod)

            // This when is an expression, so the compiler requires a branch for each magazine
            // type.
            title.text = context.getString(
                when (magazineType) {
                    ZenvelixMagazineType.free -> R.string.zenvelix_magazine_type_free
                    ZenvelixMagazineType.latest -> R.string.zenvelix_magazine_type_latest
                }
            )
        }
    }

    // The new item itself is used as the change payload
    override fun getChangePayload(newItem: com.xwray.groupie.Item<*>): Any? = newItem
}
