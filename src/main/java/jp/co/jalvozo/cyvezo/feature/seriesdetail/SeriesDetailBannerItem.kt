/*
 * Carousel item for one BannerModel. bind puts the banner into the binding's uiState and sets a
 * click listener that hands that same banner to onTapBanner. Unlike MoreEpisodesButtonItem, it
 * passes no argument to its base constructor.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.view.View
import app.carousel.ViewBindingCarouselModel
import app.catalog.BannerModel
import seriesdetail.databinding.SeriesHeaderBindingBase

class SeriesDetailBannerItem(private val banner: BannerModel,
                             private val onTapBanner: (BannerModel) -> Unit
) :
        ViewBindingCarouselModel<SeriesHeaderBindingBase>() {

    override fun getLayout(): Int = SeriesDetailLayoutIds.bannerItem

    private fun onBannerClick(view: View) {
        onTapBanner(banner)
    }

    override fun bind(viewBinding: SeriesHeaderBindingBase, position: Int) {
        viewBinding.uiState = banner
        viewBinding.clickListener = View.OnClickListener(::onBannerClick)
    }
}
