/*
 * Answers next-campaign requests by forwarding the campaign ID and nextTo value unchanged to the
 * repository's page loader, so its errors reach the caller as they are.
 */
package app.campaign

import androidx.compose.runtime.internal.StabilityInferred
import app.campaign2.CampaignRepository
import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import io.reactivex.Single

/**
 * キャンペーン情報の取得実装.
 */
@StabilityInferred(parameters = 0)
class FreeSeriesNextCampaignProvider(
    private val freeSeriesCampaignsRepository: CampaignRepository
) : NextCampaignProvider {

    override fun fetchNextCampaign(id: CampaignId, nextTo: Int): Single<Campaign> {
        return freeSeriesCampaignsRepository.loadCampaignPage(id, nextTo)
    }
}
