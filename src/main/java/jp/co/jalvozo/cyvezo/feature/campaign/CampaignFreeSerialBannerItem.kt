package jp.co.jalvozo.cyvezo.feature.campaign

import Adapters.BindableItem
import android.view.View
import app.binding.ImageBindingAdapters
import ui.campaign.CampaignBannerBinding
import ui.viewBinding
import util.fnv1aHash

data class CampaignFreeSerialBannerItem(
    private val banner: LimitedCampaignBanner,
    private val onClick: (LimitedCampaignBanner) -> Unit
) : BindableItem<CampaignBannerBinding>(
    "CampaignFreeSerialBannerItem_${banner.seriesId.code}".fnv1aHash()
) {
    override fun getLayoutId(): Int = CampaignLayoutIds.campaignBanner

    /**
     * Each banner fills one span, whatever spanCount is.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun bind(viewBinding: CampaignBannerBinding, position: Int) {
        viewBinding.viewBinding {
            ImageBindingAdapters.loadImage(imageView, banner.imageUrl)
            // Clips the image to the view's outline.
            imageView.clipToOutline = true
            root.setOnClickListener {
                onClick(banner)
            }
        }
    }

    override fun createViewBinding(view: View) = CampaignBannerBinding.bind(view)
}
