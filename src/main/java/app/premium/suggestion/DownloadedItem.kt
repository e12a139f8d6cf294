/*
 * Carousel row for the downloaded button that, on each bind, forwards root-view clicks to the
 * onItemClick callback.
 */
package app.premium.suggestion

import android.view.View
import app.carousel.ViewBindingCarouselModel
import jp.co.jalvozo.cyvezo.feature.premium.PremiumLayoutIds
import premium.databinding.DownloadedItemViewBinding

data class DownloadedItem(
    private val onItemClick: (View) -> Unit
) : ViewBindingCarouselModel<DownloadedItemViewBinding>() {
    private fun dispatchClick(view: View) {
        onItemClick(view)
    }

    override fun getLayout() = PremiumLayoutIds.recyclerButtonDownloaded

    override fun bind(viewBinding: DownloadedItemViewBinding, position: Int) {
        // The listener is reset on every bind, so a recycled view reports to this item's callback.
        viewBinding.setRootListener { dispatchClick(it) }
    }
}
