/*
 * Converts a free-series campaign response into a Campaign: the entity's target becomes the id,
 * each series goes through SeriesMapper, and hasNextPage becomes hasMore.
 */
package app.mapper

import com.torritor.cyvezo.domain.model.discover.CampaignId
import discover.Campaign
import campaign.SeriesListOfFreeSeriesCampaign

object CampaignMapper {

    fun map(entity: SeriesListOfFreeSeriesCampaign): Campaign = Campaign(
        id = CampaignId(entity.target),
        title = entity.title,
        series = entity.series.map(SeriesMapper::map),
        hasMore = entity.hasNextPage
    )

    /**
     * The name the repositories map their responses with.
     */
    fun translate(entity: SeriesListOfFreeSeriesCampaign): Campaign = map(entity)
}
