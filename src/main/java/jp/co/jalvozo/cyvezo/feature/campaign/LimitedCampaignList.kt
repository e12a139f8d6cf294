/*
 * Groups limited-campaign banners under a single campaign type.
 */
package jp.co.jalvozo.cyvezo.feature.campaign

data class LimitedCampaignList(
    val group: CampaignType,
    val list: List<LimitedCampaignBanner>
)
