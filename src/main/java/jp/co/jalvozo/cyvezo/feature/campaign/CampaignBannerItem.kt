/*
 * Shows one campaign banner image as a Groupie grid item and reports taps through the supplied
 * callback. Its item id is the FNV-1a hash of the series code, so banners for the same series get
 * the same id.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.binding.ImageBindingAdapters.loadTemplateUrl
import app.navigation3.fnv1aHash
import app.view.configure
import ui.campaign.CampaignBannerBinding

data class CampaignBannerItem(
    private val banner: LimitedCampaignBanner,
    private val onClick: (LimitedCampaignBanner) -> Unit,
) : BindableItem<CampaignBannerBinding>(
    ("CampaignBannerItem_" + banner.seriesId.code).fnv1aHash()
) {

    private fun bindBannerView(binding: CampaignBannerBinding) {

        binding.image.apply {
            loadTemplateUrl(banner.imageUrl)
            // Clips the image to the view outline so its drawing follows the outline shape.
            clipToOutline = true
        }

        // Passes the whole banner to the callback, not just its series.
        binding.root.setOnClickListener {
            onClick(banner)
        }
    }

    override fun bind(viewBinding: CampaignBannerBinding, position: Int) {
        viewBinding.configure {
            bindBannerView(this)
        }
    }

    override fun initializeViewBinding(view: View): CampaignBannerBinding {
        return CampaignBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.campaign_banner
    }

    /**
     * Always fills a single span, whatever the grid's span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 1
    }
}
