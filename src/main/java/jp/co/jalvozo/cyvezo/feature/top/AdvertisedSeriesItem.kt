/*
 * Binds one advertised series to the top header layout: the banner image, title, author and
 * free-episode labels, with taps forwarded to the view model along with the series id and title.
 * The item id is the series id code passed through fnv1aId, so two items for the same series share
 * an id.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.viewbinding.BindableItem
import app.navigation3.fnv1aHash as fnv1aId
import ui.top.TopHeaderBinding
import app.binding.ImageBindingAdapters.loadImageUrl
import app.viewmodel.SeriesRanking
import app.common.strings.StringIds as StringResIds

data class AdvertisedSeriesItem(
    private val seriesBanner: SeriesRanking,
    private val viewModel: CyroZa,
) : BindableItem<TopHeaderBinding>(seriesBanner.detail.seriesId.code.fnv1aId()) {

    override fun getLayout(): Int = TopLayoutIds.advertisedSeriesItem

    override fun initializeViewBinding(view: View): TopHeaderBinding = TopHeaderBinding.bind(view)

    override fun bind(viewBinding: TopHeaderBinding, position: Int) {
        viewBinding.thumbnailImageView.loadImageUrl(seriesBanner.banner.url)
        viewBinding.titleText.text = seriesBanner.detail.title
        viewBinding.authorText.text = seriesBanner.detail.author

        // Shows only when isFree is exactly true; a null flag hides the label just as false does.
        viewBinding.freeLabelTextView.isVisible = seriesBanner.detail.isFree == true
        // A null or zero count hides the view, but the text below is still formatted with the
        // count as it is, null included.
        viewBinding.freeEpisodeCountTextView.isVisible = seriesBanner.detail.episodeCount?.let { it > 0 } == true
        viewBinding.freeEpisodeCountTextView.text =
            viewBinding.root.context.getString(
                StringResIds.freeEpisodeCount,
                seriesBanner.detail.episodeCount,
            )
        viewBinding.root.setOnClickListener { viewModel.onAdvertisedSeriesTapped(seriesBanner.detail.seriesId, seriesBanner.detail.title) }
    }
}
