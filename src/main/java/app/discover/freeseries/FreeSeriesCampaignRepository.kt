/*
 * Loads campaigns for the CampaignRepository contract by calling FreeSeriesCampaignApi.fetchList
 * with the campaign's id and mapping the response through CampaignMapper.translate.
 */
package app.discover.freeseries

import app.campaign2.CampaignRepository
import app.mapper.CampaignMapper
import app.network.api.FreeSeriesCampaignApi
import discover.Campaign
import com.torritor.cyvezo.domain.model.discover.CampaignId
import io.reactivex.Single

class FreeSeriesCampaignRepository(private val freeSeriesCampaignApi: FreeSeriesCampaignApi) : CampaignRepository {
    override fun loadCampaignPage(id: CampaignId, nextTo: Int): Single<Campaign> {
        // Same request as loadCampaign, plus the nextTo position widened from Int to Long for the
        // API.
        return this.freeSeriesCampaignApi.fetchList(id.id, nextTo = nextTo.toLong()).map(CampaignMapper::translate)
    }

    override fun loadCampaign(id: CampaignId): Single<Campaign> {
        return this.freeSeriesCampaignApi.fetchList(id.id).map(CampaignMapper::translate)
    }
}
