/*
 * Renders a subtitle row that shows an optional subtitle and, when an opening time is set, its
 * date formatted as year/month/day inside the shared update-date string.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix

import android.view.View
import app.zenvelix.binding.TitleTextBinding
import com.xwray.groupie.viewbinding.BindableItem
import app.navigation3.fnv1aHash
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The id hashes only the subtitle, so items that differ only in openAt share an id. A null
 * subtitle puts the text "null" into the hashed string.
 */
data class ZenvelixMagazineSubtitleItem(
    val subtitle: String?,
    private val openAt: ZonedDateTime?,
) : BindableItem<TitleTextBinding>("zenvelix_magazine_subtitle_item_$subtitle".fnv1aHash()) {

    override fun initializeViewBinding(view: View): TitleTextBinding {
        return TitleTextBinding.bind(view)
    }
    override fun getLayout() = R.layout.title_text

    override fun bind(viewBinding: TitleTextBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.subtitleText.text = subtitle
        // A null openAt sets empty text, which clears any date left over from a recycled view. The
        // date is formatted in openAt's own zone.
        viewBinding.titleText.text = openAt?.let {
            context.getString(
                app.view.R.string.update_date_format,
                it.format(
                    DateTimeFormatter.ofPattern(
                        "yyyy/MM/dd",
                        Locale.JAPAN
                    )
                )
            )
        } ?: ""
    }

    // The new item itself is used as the change payload
    override fun getChangePayload(newItem: com.xwray.groupie.Item<*>): Any? = newItem
}
