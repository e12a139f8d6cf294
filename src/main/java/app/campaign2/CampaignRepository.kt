package app.campaign2

import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import io.reactivex.a0_2

interface CampaignRepository {

    /**
     * Same result type as loadCampaign, taking an extra nextTo argument.
     */
    fun loadCampaignPage(id: CampaignId, nextTo: Int): a0_2<Campaign>

    fun loadCampaign(id: CampaignId): a0_2<Campaign>
}
