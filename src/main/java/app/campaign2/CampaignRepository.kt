/*
 * Declares RxJava Single-based loading of a campaign by id, either in full or as one page from
 * nextTo.
 */
package app.campaign2

import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import io.reactivex.Single

interface CampaignRepository {

    fun loadCampaignPage(id: CampaignId, nextTo: Int): Single<Campaign>

    fun loadCampaign(id: CampaignId): Single<Campaign>
}
