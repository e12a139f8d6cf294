package app.mapper

import app.mapper4.AuthorMapper
import com.torritor.cyvezo.domain.model.id.SeriesId
import discover.CampaignEpisodes
import discover.CampaignSeries
import campaign.SeriesDetailOfFreeSeriesCampaign

object SeriesMapper {

    /**
     * The entity has no vertical thumbnail, so it stays null; only the campaign episode count
     * carries over from the entity.
     */
    fun map(entity: SeriesDetailOfFreeSeriesCampaign): CampaignSeries = CampaignSeries(
        id = SeriesId(entity.id),
        title = entity.title,
        author = AuthorMapper.toAuthorModel(entity.author),
        thumbnailUriTemplate = entity.thumbnailUriTemplate,
        thumbnailVerticalUriTemplate = null,
        campaignEpisodes = CampaignEpisodes(entity.campaignEpisodeCount)
    )

}
