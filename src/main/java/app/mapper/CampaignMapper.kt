package app.mapper

import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import series.campaign.FreeSeriesList

object CampaignMapper {

    /**
     * The campaign id comes from entity.target; mapped series keep the entity's order.
     */
    fun map(entity: FreeSeriesList): Campaign = Campaign(
        id = CampaignId(entity.target),
        title = entity.title,
        series = entity.series.map(SeriesMapper::map),
        hasNext = entity.hasNextPage
    )

}
