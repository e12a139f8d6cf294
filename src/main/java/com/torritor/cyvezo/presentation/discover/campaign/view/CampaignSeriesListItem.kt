/*
 * Renders one campaign series as a Groupie list row with title, author, episode text and
 * thumbnail, and reports clicks together with the campaign title. The item id is an FNV-1a hash of
 * the series title, so series with equal titles get equal ids.
 */
package com.torritor.cyvezo.presentation.discover.campaign.view

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import app.binding3.SeriesListItemBinding
import discover.CampaignSeries
import app.binding.ImageBindingAdapters.loadImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import layouts.LayoutRes
import app.navigation3.fnv1aHash

// The item id is derived from the series title.
data class CampaignSeriesListItem(
    val series: CampaignSeries,
    val campaignTitle: String,
    val onClick: (CampaignSeries, String) -> Unit,
) : BindableItem<SeriesListItemBinding>(series.title.fnv1aHash()) {

    override fun getLayout(): Int = LayoutRes.series_list_item

    override fun initializeViewBinding(view: View): SeriesListItemBinding = SeriesListItemBinding.bind(view)

    override fun bind(viewBinding: SeriesListItemBinding, position: Int) {
        viewBinding.titleText.text = series.title
        // A missing author is shown as empty text, overwriting whatever a recycled row displayed
        // before.
        viewBinding.authorText.text = series.author?.getAuthorName() ?: ""
        viewBinding.episodesText.text = series.getEpisodesText(viewBinding.root.context)
        // Passes null when the series has no thumbnail template.
        viewBinding.thumbnailImage.loadImageUriTemplate(series.thumbnailUriTemplate?.let { ImageUriTemplate(it) })
        viewBinding.thumbnailImage.clipToOutline = true

        // The listener is set again on each bind, so a recycled row reports the series it
        // currently shows.
        viewBinding.root.setOnClickListener {
            onClick(series, campaignTitle)
        }
    }
}
