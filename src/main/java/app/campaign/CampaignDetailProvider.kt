package app.campaign

import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import io.reactivex.Single

/**
 * キャンペーン情報を取得するインターフェイス.
 */
interface CampaignDetailProvider {
    /**
     * キャンペーンを取得.
     * @param id 直接指定するキャンペーンID
     * @return 取得したキャンペーン
     */
    fun fetchCampaign(id: CampaignId): Single<Campaign>
}
