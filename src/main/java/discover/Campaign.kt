/*
 * Holds one discover campaign: its title, listed series, and whether more series remain.
 */
package discover

import com.torritor.cyvezo.domain.model.discover.CampaignId

data class Campaign(
    val id: CampaignId,
    val title: String,
    val series: List<CampaignSeries>,
    val hasMore: Boolean
)
