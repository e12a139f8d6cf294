/*
 * Carousel item for the button that opens the full episode list. It shows the total episode count
 * through the binding and, when its container is tapped, passes the stored SeriesAuthorIds to
 * onClickSeeAll. Its base constructor argument is a hash of a fixed string, so every instance
 * passes the same value.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import android.view.View
import app.carousel.ViewBindingCarouselModel
import app.model.seriesauthor.SeriesAuthorIds
import app.navigation3.fnv1aHash
import seriesdetail.databinding.PageIndicatorBindingBase

data class MoreEpisodesButtonItem(
        private val totalEpisodesCount: Int,
        private val action: SeriesAuthorIds,
        private val onClickSeeAll: (SeriesAuthorIds) -> Unit
) : ViewBindingCarouselModel<PageIndicatorBindingBase>(
        "MoreEpisodesButtonItem".fnv1aHash()
) {

    override fun getLayout(): Int = SeriesDetailLayoutIds.moreEpisodesButtonItem

    override fun bind(viewBinding: PageIndicatorBindingBase, position: Int) {
        viewBinding.pageNumber = totalEpisodesCount
        viewBinding.container.setOnClickListener(::onMoreEpisodesClick)
    }

    private fun onMoreEpisodesClick(view: View) {
        onClickSeeAll(action)
    }
}
