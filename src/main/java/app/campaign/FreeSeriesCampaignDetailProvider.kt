/*
 * Supplies a campaign for a given ID by passing it straight to the repository's loadCampaign, with
 * no caching, mapping or error handling added here.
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
class FreeSeriesCampaignDetailProvider(
    private val freeSeriesCampaignsRepository: CampaignRepository
) : CampaignDetailProvider {

    override fun fetchCampaign(id: CampaignId): Single<Campaign> = freeSeriesCampaignsRepository.loadCampaign(id)
}
