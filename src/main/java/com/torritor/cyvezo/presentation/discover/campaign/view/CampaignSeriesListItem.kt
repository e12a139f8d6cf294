package com.torritor.cyvezo.presentation.discover.campaign.view

import android.view.View
import adapters.BindingItem
import app.binding3.SeriesListItemBinding
import discover.CampaignSeries
import imageloading.loadImageUriTemplate
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate
import layouts.LayoutRes
import navigation.stableIdOf

// The item id is derived from the series title.
data class CampaignSeriesListItem(
    val series: CampaignSeries,
    val campaignTitle: String,
    val onClick: (CampaignSeries, String) -> Unit,
) : BindingItem<SeriesListItemBinding>(stableIdOf(series.title)) {

    override fun getLayoutId(): Int = LayoutRes.series_list_item

    override fun createViewBinding(view: View): SeriesListItemBinding = SeriesListItemBinding.bind(view)

    override fun bind(viewBinding: SeriesListItemBinding, position: Int) {
        viewBinding.titleText.text = series.title
        // Binding always overwrites every field, so a null author is set to empty text rather than
        // skipped.
        viewBinding.authorText.text = series.author?.authorName ?: ""
        viewBinding.episodesText.text = series.getEpisodesText(viewBinding.root.context)
        viewBinding.thumbnailImage.loadImageUriTemplate(series.thumbnailUriTemplate?.let { ImageUriTemplate(it) })
        // Clips the thumbnail to the view's outline, so the image follows the background's shape.
        viewBinding.thumbnailImage.clipToOutline = true

        // The click passes the campaign title along with the series.
        viewBinding.root.setOnClickListener {
            onClick(series, campaignTitle)
        }
    }
}
