/*
 * Renders one limited campaign banner as a Groupie list item: bind loads the banner image from its
 * template URL, clips it to its outline, and sends taps on the whole row back through onClick.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

import com.xwray.groupie.viewbinding.BindableItem
import android.view.View
import app.binding.ImageBindingAdapters
import ui.campaign.CampaignBannerBinding
import app.view.configure
import app.navigation3.fnv1aHash

data class CampaignFreeSerialBannerItem(
    private val banner: LimitedCampaignBanner,
    private val onClick: (LimitedCampaignBanner) -> Unit
) : BindableItem<CampaignBannerBinding>(
    "CampaignFreeSerialBannerItem_${banner.seriesId.code}".fnv1aHash()
) {
    override fun getLayout(): Int = R.layout.campaign_banner

    /**
     * Always one column, whatever the span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 1

    override fun bind(viewBinding: CampaignBannerBinding, position: Int) {
        viewBinding.configure {
            with(ImageBindingAdapters) { image.loadTemplateUrl(banner.imageUrl) }
            image.clipToOutline = true
            root.setOnClickListener {
                onClick(banner)
            }
        }
    }

    override fun initializeViewBinding(view: View) = CampaignBannerBinding.bind(view)
}
