/*
 * Contract for fetching a further campaign from a campaign ID and an integer nextTo.
 */
package app.campaign

import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import io.reactivex.Single

interface NextCampaignProvider {
    /**
     * 次のキャンペーン情報を取得.
     */
    fun fetchNextCampaign(id: CampaignId, nextTo: Int): Single<Campaign>
}
